/*
 * Carries the post editor's current image count, fixed when the event is made.
 */
package com.taltevo.android.forum.event;

/**
 * Posted on the EventBus whenever the number of images in the post editor changes.
 */
public class TopicImageCountEvent {

    public final int count;

    public TopicImageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
