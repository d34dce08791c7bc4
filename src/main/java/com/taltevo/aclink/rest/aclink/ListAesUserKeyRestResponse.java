/*
 * Reply envelope for ListAesUserKeyRequest: the RestResponseBase fields plus the
 * ListAesUserKeyResponse payload, with both a getter and a setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListAesUserKeyRestResponse extends RestResponseBase {
    private ListAesUserKeyResponse response;

    public ListAesUserKeyResponse getResponse() {
        return response;
    }

    public void setResponse(ListAesUserKeyResponse response) {
        this.response = response;
    }
}
