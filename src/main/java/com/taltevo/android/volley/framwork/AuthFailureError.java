/*
 * A VolleyError subclass with no state of its own. Its three constructors pass nothing, a network
 * response or a message on to the parent.
 */
package com.taltevo.android.volley.framwork;

/**
 * Error indicating that there was an authentication failure when performing a Request.
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    public AuthFailureError(String message) {
        super(message);
    }
}
