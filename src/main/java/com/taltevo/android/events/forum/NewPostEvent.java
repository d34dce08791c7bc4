package com.taltevo.android.events.forum;

/**
 * Posted on the event bus when the user has published a new post, so post lists reload.
 */
public class NewPostEvent {
}
