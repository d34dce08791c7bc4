/*
 * Immutable message naming a club type whose clubs changed, plus a flag saying whether the
 * all-clubs list reloads too.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * The clubs of this type changed; club lists reload. refreshAllFragment also reloads the
 * all-clubs list.
 */
public class RefreshClubEvent {

    private final ClubType type;
    private final boolean refreshAllFragment;

    /**
     * The one-argument form sets refreshAllFragment to true; ClubHelper's join request uses this
     * form.
     */
    public RefreshClubEvent(ClubType type) {
        this(type, true);
    }

    public RefreshClubEvent(ClubType type, boolean refreshAllFragment) {
        this.type = type;
        this.refreshAllFragment = refreshAllFragment;
    }

    public ClubType getType() {
        return type;
    }

    public boolean isRefreshAllFragment() {
        return refreshAllFragment;
    }
}
