/*
 * Immutable message holding one club type; a tab acts on it only when the type matches its own.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * The first data of a club tab has loaded; the tab stops its loading view.
 */
public class UpdateLoadingStateEvent {

    private final ClubType type;

    public UpdateLoadingStateEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
