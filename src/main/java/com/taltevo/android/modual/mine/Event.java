package com.taltevo.android.modual.mine;

/**
 * Events of the "mine" screens.
 */
public class Event {

    /**
     * The user's drafts have changed; their count is read again.
     */
    public static class DraftUpdateEvent {
    }
}
