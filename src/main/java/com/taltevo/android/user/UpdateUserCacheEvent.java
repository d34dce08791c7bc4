package com.taltevo.android.user;

/**
 * Posted on the EventBus when the cached user info has changed.
 */
public class UpdateUserCacheEvent {
}
