/*
 * Envelope that adds a ListFileContentResponse payload to the fields inherited from
 * RestResponseBase; the payload has a getter but no setter.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListFileContentsRestResponse extends RestResponseBase {
    public ListFileContentResponse response;

    public ListFileContentResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
