/*
 * Extends RestResponseBase with a name string and an UploadedUri result, each stored unvalidated
 * in a public field.
 */
package com.taltevo.android.volley.vendor.response;

import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;

public class UploadRestResponse extends RestResponseBase {
    public String name;
    /**
     * The accessors read and write this same public field, so direct writes and setResponse are
     * interchangeable.
     */
    public UploadedUri response;

    public String getName() {
        return name;
    }

    public UploadedUri getResponse() {
        return response;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponse(UploadedUri response) {
        this.response = response;
    }
}
