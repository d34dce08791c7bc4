package com.taltevo.android.forum.event;

/**
 * Posted on the EventBus to ask the post editor's image field to open its image chooser.
 */
public class AddImageEvent {
}
