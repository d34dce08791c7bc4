/*
 * Bridges the app's request types onto served Volley. A subclass supplies headers, form params or
 * a raw body, parsing and delivery. toVolleyRequest wraps it once in a VolleyRequest, which
 * Volley's queue then drives. Each Volley callback is routed back here after toFork or toVolley
 * copies its NetworkResponse, Cache.Entry or VolleyError into the other package's type. Tag and
 * cancel state live on both sides. The retry policy is read only when the wrapper is built, so it
 * must be set before toVolleyRequest.
 */
package com.taltevo.android.volley.framwork;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * Base class for all network requests of the app. The transport, threading and delivery are done
 * by the served Volley library: {@link #toVolleyRequest()} hands this request on to it.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class Request<T> {

    private boolean mIgnoreHistory;

    public void setIgnoreHistory(boolean ignoreHistory) {
        mIgnoreHistory = ignoreHistory;
    }


    /** Default encoding for POST or PUT parameters. */
    public static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    /** Supported request methods (the same numbers as served Volley). */
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    /**
     * mCacheEntry is written by the VolleyRequest wrapper while it parses, and mCanceled by the
     * wrapper's cancel, so both sides report the same state.
     */
    public final int mMethod;
    public final String mUrl;
    public final Response.ErrorListener mErrorListener;
    public Object mTag;
    public boolean mCanceled;
    public Cache.Entry mCacheEntry;
    public com.android.volley.RetryPolicy mRetryPolicy;
    public com.android.volley.Request<T> mVolleyRequest;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Forwards the tag only if the wrapper already exists. Otherwise toVolleyRequest copies mTag
     * when it builds the wrapper.
     */
    public Request<?> setTag(Object tag) {
        mTag = tag;
        if (mVolleyRequest != null) {
            mVolleyRequest.setTag(tag);
        }
        return this;
    }

    /**
     * The policy is only stored here. It reaches Volley when toVolleyRequest builds the wrapper,
     * so a policy set after that never reaches the wrapper.
     */
    public Request<?> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    /** The cache entry the response was stored under, once the response has been parsed. */
    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    /**
     * Marks this side first, so a request cancelled before toVolleyRequest still gets a cancelled
     * wrapper once one is built.
     */
    public void cancel() {
        mCanceled = true;
        if (mVolleyRequest != null) {
            mVolleyRequest.cancel();
        }
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** POST or PUT parameters; null means no form body. */
    public Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getParamsEncoding() {
        return DEFAULT_PARAMS_ENCODING;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /** The raw POST or PUT body: the params, form-url-encoded. */
    public byte[] getBody() throws AuthFailureError {
        // Null params and an empty map both give a null body, so a subclass that wants no form
        // body can keep the defaults.
        Map<String, String> params = getParams();
        if (params != null && params.size() > 0) {
            return encodeParameters(params, getParamsEncoding());
        }
        return null;
    }

    /**
     * Builds key=value pairs joined by '&', with each side URL-encoded in paramsEncoding. For
     * example, {q: "a b", n: "1"} gives q=a+b&n=1, and pair order follows the map's iteration
     * order.
     */
    public static byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are dropped rather than written as the text
                // null.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // The separator goes before every kept pair except the first, so a skipped entry
                // never leaves a stray '&'.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name becomes an unchecked exception, so getBody callers see no
            // checked encoding error.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /** Parses the raw network response on a worker thread. */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Delivers the parsed response on the main thread. */
    public abstract void deliverResponse(T response);

    /**
     * This is the default error route. UploadRequest overrides it to report through its own
     * callback instead of a listener.
     */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    /** The served Volley request that carries this one; built once. */
    public synchronized com.android.volley.Request<T> toVolleyRequest() {
        // Built at most once, under this object's lock. Later calls return the same wrapper, so
        // Volley sees one request per instance.
        if (mVolleyRequest == null) {
            mVolleyRequest = new VolleyRequest<>(this);
            // replies are kept by the app's own SQLite caches, never served from Volley's disk cache
            mVolleyRequest.setShouldCache(false);
            if (mRetryPolicy != null) {
                mVolleyRequest.setRetryPolicy(mRetryPolicy);
            }
            mVolleyRequest.setTag(mTag);
            // Carries a cancel that happened before the wrapper existed over to the new wrapper.
            if (mCanceled) {
                mVolleyRequest.cancel();
            }
        }
        return mVolleyRequest;
    }

    /** Served Volley error carrying the error this fork's parser produced. */
    static class ForkError extends com.android.volley.VolleyError {
        final VolleyError error;

        ForkError(VolleyError error) {
            super(error);
            this.error = error;
        }
    }

    /**
     * Copies the four fields into this package's NetworkResponse. The data array and header map
     * are shared by reference, not duplicated.
     */
    static NetworkResponse toFork(com.android.volley.NetworkResponse response) {
        return response == null ? null
                : new NetworkResponse(response.statusCode, response.data, response.headers, response.notModified);
    }

    static VolleyError toFork(com.android.volley.VolleyError error) {
        // A ForkError can only come from parseNetworkResponse below, so the parser's original
        // error is returned rather than wrapped again.
        if (error instanceof ForkError) {
            return ((ForkError) error).error;
        }
        // Any other Volley error keeps only the status, data and headers when a reply exists, and
        // errorCode then takes that status. Without a reply, the Volley error becomes the cause.
        VolleyError result = error.networkResponse != null
                ? new VolleyError(toFork(error.networkResponse)) : new VolleyError(error);
        return result;
    }

    /**
     * Field-by-field copy between the two Cache.Entry types; toVolley below is its inverse. Null
     * maps to null in both directions.
     */
    static Cache.Entry toFork(com.android.volley.Cache.Entry entry) {
        if (entry == null) {
            return null;
        }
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

    static com.android.volley.Cache.Entry toVolley(Cache.Entry entry) {
        if (entry == null) {
            return null;
        }
        com.android.volley.Cache.Entry result = new com.android.volley.Cache.Entry();
        result.data = entry.data;
        result.etag = entry.etag;
        result.serverDate = entry.serverDate;
        result.lastModified = entry.lastModified;
        result.ttl = entry.ttl;
        result.softTtl = entry.softTtl;
        result.responseHeaders = entry.responseHeaders;
        return result;
    }

    /** Hands each step of a fork request on to served Volley. */
    static class VolleyRequest<T> extends com.android.volley.Request<T> {
        final Request<T> request;

        VolleyRequest(final Request<T> request) {
            // Volley's error callback goes, after conversion, to the wrapped request's
            // deliverError, so subclasses override deliverError instead of passing a listener.
            super(request.getMethod(), request.getUrl(), new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    request.deliverError(toFork(error));
                }
            });
            this.request = request;
        }

        @Override
        public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
            try {
                return request.getHeaders();
            } catch (AuthFailureError e) {
                // Only the message survives the rewrap into Volley's AuthFailureError; the
                // original exception is not attached as the cause.
                throw new com.android.volley.AuthFailureError(e.getMessage());
            }
        }

        @Override
        public byte[] getBody() throws com.android.volley.AuthFailureError {
            try {
                return request.getBody();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage());
            }
        }

        @Override
        public String getBodyContentType() {
            return request.getBodyContentType();
        }

        @Override
        public void cancel() {
            // Keeps the wrapped request's flag in step when Volley itself cancels, for example
            // through RequestQueue.cancelAll with a tag.
            super.cancel();
            request.mCanceled = true;
        }

        @Override
        protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            Response<T> parsed = request.parseNetworkResponse(toFork(response));
            // A parser that returns null counts as a success with a null result and no cache
            // entry, so deliverResponse then receives null.
            if (parsed == null) {
                return com.android.volley.Response.success(null, null);
            }
            if (!parsed.isSuccess()) {
                // A failed parse reaches Volley as an error. The ForkError wrapper lets toFork
                // hand the listener the parser's own VolleyError.
                return com.android.volley.Response.error(new ForkError(parsed.error));
            }
            // Recorded before returning, so getCacheEntry already holds the parsed entry when
            // deliverResponse runs later.
            request.mCacheEntry = parsed.cacheEntry;
            return com.android.volley.Response.success(parsed.result, toVolley(parsed.cacheEntry));
        }

        @Override
        protected void deliverResponse(T response) {
            request.deliverResponse(response);
        }
    }
}
