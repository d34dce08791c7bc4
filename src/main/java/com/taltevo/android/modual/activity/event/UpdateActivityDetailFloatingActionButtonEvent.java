package com.taltevo.android.modual.activity.event;

/**
 * Shows (true) or hides (false) the floating action button of the activity detail page.
 */
public class UpdateActivityDetailFloatingActionButtonEvent {
    public boolean show;

    public UpdateActivityDetailFloatingActionButtonEvent(boolean show) {
        this.show = show;
    }
}
