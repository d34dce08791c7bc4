/*
 * Holds either a parsed result with its cache entry or a VolleyError, never both. A parser builds
 * one through success or error, and the VolleyRequest wrapper reads isSuccess to choose Volley's
 * success or error path.
 */
package com.taltevo.android.volley.framwork;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response<T> {

    /** Callback interface for delivering parsed responses. */
    public interface Listener<T> {
        /** Called when a response is received. */
        void onResponse(T response);
    }

    /** Callback interface for delivering error responses. */
    public interface ErrorListener {
        /**
         * Callback method that an error has been occurred with the provided error code and optional
         * user-readable message.
         */
        void onErrorResponse(VolleyError error);
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        // Both arguments may be null. A null result still counts as success, because only error
        // decides isSuccess.
        return new Response<>(result, cacheEntry);
    }

    /** Returns a failed response containing the given error code and an optional localized message. */
    public static <T> Response<T> error(VolleyError error) {
        // Passing null here yields a response that isSuccess reports as successful with a null
        // result.
        return new Response<>(error);
    }

    /** Parsed response, or null in the case of error. */
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    public final Cache.Entry cacheEntry;

    /** Detailed error information if <code>errorCode != OK</code>. */
    public final VolleyError error;

    /** Returns whether this response is considered successful. */
    public boolean isSuccess() {
        // Success depends on error alone; result and cacheEntry play no part.
        return error == null;
    }

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * The error constructor always clears result and cacheEntry.
     */
    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
