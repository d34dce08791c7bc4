/*
 * Carries exactly one of a result or an ANError, chosen by the constructor used, plus the HTTP
 * Response attached later through setResponse.
 */
package app.common;

import com.meizu.cloud.pushsdk.networking.error.ANError;

import okhttp3.Response;

/**
 * Outcome of one dispatched request: a result or an error, with the HTTP response it came from.
 */
public class NetworkResponse<T> {

    private final T result;
    private final ANError error;
    /**
     * Neither constructor sets this, so it stays null until setResponse is called.
     */
    private Response response;

    public NetworkResponse(T result) {
        this.result = result;
        this.error = null;
    }

    /**
     * Passing null here leaves both result and error null.
     */
    public NetworkResponse(ANError error) {
        this.result = null;
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public ANError getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
