package com.taltevo.android.events.user;

/**
 * Posted after the user's phone number has changed; the new number is in the user cache.
 */
public class UserPhoneChangedEvent {
}
