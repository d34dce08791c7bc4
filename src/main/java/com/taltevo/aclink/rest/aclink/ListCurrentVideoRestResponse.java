/*
 * Reply envelope that ListCurrentVideoRequest names as its response class: the RestResponseBase
 * fields plus the ListCurrentVideoResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListCurrentVideoRestResponse extends RestResponseBase {
    private ListCurrentVideoResponse response;

    public ListCurrentVideoResponse getResponse() {
        return response;
    }

    public void setResponse(ListCurrentVideoResponse response) {
        this.response = response;
    }
}
