/*
 * Holds only the progress state code; subscribers branch on its value.
 */
package com.taltevo.android.events.user;

/**
 * Sign-in progress posted on the event bus; state 3 is signed in after sign-up.
 */
public class LogonEvent {

    public int state;

    public LogonEvent(int state) {
        this.state = state;
    }
}
