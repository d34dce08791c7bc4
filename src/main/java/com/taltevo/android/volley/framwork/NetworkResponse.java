/*
 * Holds the status, body bytes, headers and not-modified flag of one HTTP reply in this package's
 * own type, so parsers here never touch Volley's NetworkResponse.
 */
package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.Map;

/**
 * Data and headers returned from a network request.
 */
public class NetworkResponse {
    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] data;

    /** Response headers. */
    public final Map<String, String> headers;

    /** True if the server returned a 304 (Not Modified). */
    public final boolean notModified;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        // A null header map becomes an immutable empty map, so readers such as HttpHeaderParser
        // never need a null check. The empty map cannot be written to.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.notModified = notModified;
    }

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        // Treats the reply as a plain 200 that was not a 304.
        this(200, data, headers, false);
    }
}
