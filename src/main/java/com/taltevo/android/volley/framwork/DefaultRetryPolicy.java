/*
 * Subclasses served Volley's DefaultRetryPolicy without changing it, so the parent class sets the
 * timeout, retry count and back-off.
 */
package com.taltevo.android.volley.framwork;

/**
 * Default retry policy for requests; the served Volley policy does the timing and back-off.
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    public DefaultRetryPolicy() {
        super();
    }

    /**
     * The arguments go unchanged to the parent.
     */
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
