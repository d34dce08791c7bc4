/*
 * An exception type that carries an optional network reply, with its status copied into errorCode.
 * The Request helpers, parsers and listeners in this package pass it around in place of Volley's
 * error type.
 */
package com.taltevo.android.volley.framwork;

/**
 * Exception style class encapsulating Volley errors. errorCode carries the HTTP status of the
 * failed response (0 when no response arrived).
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public int errorCode;

    /**
     * The no-argument, message and cause constructors leave errorCode at 0 and networkResponse
     * null.
     */
    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
        if (response != null) {
            // A 404 reply, for example, gives errorCode 404; a null reply leaves it at 0.
            errorCode = response.statusCode;
        }
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
