/*
 * Returns a ContentServerDTO in the response field, extending RestResponseBase; the getter and
 * setter only read and write that field.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

public class AddContentServerRestResponse extends RestResponseBase {

    public ContentServerDTO response;

    public AddContentServerRestResponse() {
    }

    public ContentServerDTO getResponse() {
        return response;
    }

    public void setResponse(ContentServerDTO response) {
        this.response = response;
    }
}
