/*
 * Reply envelope that ListLocalCamerasRequest names as its response class: the RestResponseBase
 * fields plus the ListLocalCamerasResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListLocalCamerasRestResponse extends RestResponseBase {
    private ListLocalCamerasResponse response;

    public ListLocalCamerasResponse getResponse() {
        return response;
    }

    public void setResponse(ListLocalCamerasResponse response) {
        this.response = response;
    }
}
