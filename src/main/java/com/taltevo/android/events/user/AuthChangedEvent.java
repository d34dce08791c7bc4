/*
 * A plain carrier of the new authorisation status code and its description for event bus
 * subscribers.
 */
package com.taltevo.android.events.user;

/**
 * The server changed the user's authorisation (AuthorizationState code) with this description.
 */
public class AuthChangedEvent {

    public int status;
    public String desc;

    public AuthChangedEvent(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
