/*
 * Reply envelope that ListDoorAccessGroupRequest names as its response class: the RestResponseBase
 * fields plus the ListDoorAccessGroupResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessGroupRestResponse extends RestResponseBase {
    private ListDoorAccessGroupResponse response;

    public ListDoorAccessGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessGroupResponse response) {
        this.response = response;
    }
}
