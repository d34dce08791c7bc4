/*
 * Wraps a GetRoomDetailResponse payload in the RestResponseBase envelope; response stays null
 * after construction until setResponse fills it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetRoomDetailResponse;

public class GetRoomDetailRestResponse extends RestResponseBase {
    
    public GetRoomDetailResponse response;
    
    public GetRoomDetailRestResponse(){}

    public GetRoomDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetRoomDetailResponse response) {
        this.response = response;
    }
}
