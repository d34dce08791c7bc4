package com.taltevo.android.support.json;

/**
 * A JSON text that does not parse, or a missing or mistyped value. Unchecked.
 */
public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
