/*
 * Wraps a GetStationForRoomResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetStationForRoomResponse;

public class GetStationForRoomRestResponse extends RestResponseBase {

    public GetStationForRoomResponse response;

    public GetStationForRoomRestResponse(){}

    public GetStationForRoomResponse getResponse() {
        return response;
    }

    public void setResponse(GetStationForRoomResponse response) {
        this.response = response;
    }
}
