/*
 * Carries a single GetPrintSettingResponse as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetPrintSettingRestResponse extends RestResponseBase {

    public GetPrintSettingResponse response;

    public GetPrintSettingRestResponse() {
    }

    public GetPrintSettingResponse getResponse() {
        return this.response;
    }

    public void setResponse(GetPrintSettingResponse response) {
        this.response = response;
    }

}
