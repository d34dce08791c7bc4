/*
 * Wraps a GetRoomByStatusResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetRoomByStatusResponse;

public class GetRoomByStatusRestResponse extends RestResponseBase {
    
    public GetRoomByStatusResponse response;
    
    public GetRoomByStatusRestResponse(){}

    public GetRoomByStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetRoomByStatusResponse response) {
        this.response = response;
    }
}
