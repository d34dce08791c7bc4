/*
 * Carries a club type and whether the user joined none of that type; ClubHelper.setJoinedCount
 * posts it with empty true for counts of zero or below.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Tells a club tab whether the user joined no club of its type (then it shows all clubs).
 */
public class ClubLaunchpadShowEvent {

    private final ClubType type;

    private final boolean empty;

    public ClubLaunchpadShowEvent(ClubType type, boolean empty) {
        this.type = type;
        this.empty = empty;
    }

    public ClubType getType() {
        return type;
    }

    public boolean isEmpty() {
        return empty;
    }
}
