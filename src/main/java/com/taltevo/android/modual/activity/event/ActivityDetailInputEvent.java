package com.taltevo.android.modual.activity.event;

/**
 * Asks the activity detail page whose fragment id is given to open its comment input.
 */
public class ActivityDetailInputEvent {
    public int id;

    public ActivityDetailInputEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
