/*
 * Envelope that adds a SearchFileResponse payload to the fields inherited from RestResponseBase;
 * the payload is read by getter and assigned directly.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class SearchFilesRestResponse extends RestResponseBase {
    public SearchFileResponse response;

    public SearchFileResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
