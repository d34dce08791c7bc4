/*
 * Lets this package's responses use served Volley's header parsing. A NetworkResponse is rebuilt
 * as Volley's type, parsed, and the resulting cache entry is copied back into this package's
 * Cache.Entry.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.NetworkResponse;

import java.util.Map;

/**
 * Utility methods for parsing HTTP headers; the served Volley parser does the work.
 */
public class HttpHeaderParser {

    /** Extracts a {@link Cache.Entry} from a {@link NetworkResponse}. */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // A fresh Volley NetworkResponse carries the same four values, so Volley's parser sees the
        // status, body and headers unchanged.
        com.android.volley.Cache.Entry entry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(
                new com.android.volley.NetworkResponse(response.statusCode, response.data, response.headers,
                        response.notModified));
        // Volley's parser returns null when headers forbid caching, such as no-cache or no-store,
        // and that null is passed on.
        if (entry == null) {
            return null;
        }
        // Same field copy as the toFork helper in Request, repeated here because that helper is
        // package-private.
        Cache.Entry result = new Cache.Entry();
        result.data = entry.data;
        result.etag = entry.etag;
        result.serverDate = entry.serverDate;
        result.lastModified = entry.lastModified;
        result.ttl = entry.ttl;
        result.softTtl = entry.softTtl;
        result.responseHeaders = entry.responseHeaders;
        return result;
    }

    /** Retrieve a charset from headers, ISO-8859-1 when none is given. */
    public static String parseCharset(Map<String, String> headers) {
        // Charset names come back exactly as Volley derives them from the Content-Type header.
        return com.android.volley.toolbox.HttpHeaderParser.parseCharset(headers);
    }

    /** Retrieve a charset from headers, defaultCharset when none is given. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        return com.android.volley.toolbox.HttpHeaderParser.parseCharset(headers, defaultCharset);
    }
}
