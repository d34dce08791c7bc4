/*
 * Each state carries a fixed int code, 0 to 4 in declaration order, and fromCode maps a code back
 * to its state by a linear scan.
 */
package com.taltevo.android.volley;

/**
 * Sign-in state carried by AuthChangedEvent: SUCCESS once signed in, IDLE when a request went out
 * without a token, INVALID when the token was refused, EXIT when signing in by token was refused,
 * KICK_OFF when the account signed in elsewhere.
 */
public enum AuthorizationState {
    IDLE(0),
    SUCCESS(1),
    INVALID(2),
    EXIT(3),
    KICK_OFF(4);

    public final int code;

    AuthorizationState(int code) {
        this.code = code;
    }

    /** The state for a code, or null for an unknown code. */
    public static AuthorizationState fromCode(int code) {
        // Example: 2 gives INVALID and 7 gives null, so callers must handle a null result.
        for (AuthorizationState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
