/*
 * Carries a whitelist listing result as the payload of a REST reply, added to what
 * RestResponseBase holds.
 */
package com.taltevo.rest.whitelist;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.whitelist.ListWhiteListResponse;

public class ListWhiteListRestResponse extends RestResponseBase {

    /**
     * Public, so callers may set it directly or through the setter.
     */
    public ListWhiteListResponse response;

    public ListWhiteListResponse getResponse() {
        return response;
    }

    public void setResponse(ListWhiteListResponse response) {
        this.response = response;
    }
}
