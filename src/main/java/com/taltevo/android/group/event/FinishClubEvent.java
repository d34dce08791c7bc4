/*
 * Holds only a club type, so receivers compare it with their own type to decide whether to close.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Asks the screens of one club type to close.
 */
public class FinishClubEvent {

    private final ClubType type;

    public FinishClubEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
