/*
 * The payload is a GetMaterialSourceTypeResponse in the public response field, so the code sits
 * one level down at response.materialSourceType.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with where the materials of a repair app come from.
 */
public class GetMaterialSourceTypeRestResponse extends RestResponseBase {

    public GetMaterialSourceTypeResponse response;

    public GetMaterialSourceTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetMaterialSourceTypeResponse response) {
        this.response = response;
    }
}
