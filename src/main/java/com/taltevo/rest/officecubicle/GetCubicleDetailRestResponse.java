/*
 * Wraps a GetStationDetailResponse payload in the RestResponseBase envelope; response stays null
 * after the no-argument constructor until setResponse fills it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetStationDetailResponse;

public class GetCubicleDetailRestResponse extends RestResponseBase {

    public GetStationDetailResponse response;

    public GetCubicleDetailRestResponse(){}

    public GetStationDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetStationDetailResponse response) {
        this.response = response;
    }
}
