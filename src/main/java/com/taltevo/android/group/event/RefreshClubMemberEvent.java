/*
 * Immutable message holding one club type, the key that receivers match on to choose which member
 * list reloads.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * The members of a club of this type changed; member lists reload.
 */
public class RefreshClubMemberEvent {

    private final ClubType type;

    public RefreshClubMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
