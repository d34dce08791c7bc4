/*
 * Reply envelope that ListDoorAccessQRKeyNewRequest names as its response class: the
 * RestResponseBase fields plus the ListDoorAccessQRKeyNewResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessQRKeyNewRestResponse extends RestResponseBase {
    private ListDoorAccessQRKeyNewResponse response;

    public ListDoorAccessQRKeyNewResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyNewResponse response) {
        this.response = response;
    }
}
