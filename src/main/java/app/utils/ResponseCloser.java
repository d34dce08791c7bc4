/*
 * Can be called on any outcome, including failed calls with no response, because the null checks
 * come before anything else.
 */
package app.utils;

import app.common.NetworkRequest;

import com.meizu.cloud.pushsdk.networking.common.ResponseType;

import okhttp3.Response;

/**
 * Closes a response body once it has been read. A caller that asked for the raw response keeps it
 * open and closes it itself.
 */
public final class ResponseCloser {

    public static void close(Response response, NetworkRequest request) {
        // A missing response or a missing body makes this a no-op.
        if (response != null && response.body() != null && request.getResponseType() != ResponseType.OK_HTTP_RESPONSE) {
            response.body().close();
        }
    }
}
