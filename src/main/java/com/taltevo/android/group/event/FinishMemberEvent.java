/*
 * Carries just a club type, which member screens match against their own before closing.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Asks the member screens of one club type to close.
 */
public class FinishMemberEvent {

    private final ClubType type;

    public FinishMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
