/*
 * Defines the three callbacks a RestRequestBase reports through. Two of them return a flag saying
 * whether the receiver took over the default handling.
 */
package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Receives the outcome of a RestRequestBase: each state change, the parsed response, or an error.
 */
public interface RestCallback {

    /**
     * @return true when the completion is consumed, so the request's own onComplete is skipped
     */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /**
     * @return true when the error is handled, so no default toast is shown
     */
    boolean onRestError(RestRequestBase request, int errorCode, String errorDescription);

    /**
     * Called on each change of the request's RestState.
     */
    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
