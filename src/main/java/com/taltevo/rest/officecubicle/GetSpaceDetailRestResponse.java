/*
 * Wraps one OfficeSpaceDTO in the RestResponseBase envelope; response is null until setResponse is
 * called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class GetSpaceDetailRestResponse extends RestResponseBase {

    public OfficeSpaceDTO response;

    public GetSpaceDetailRestResponse(){}

    public OfficeSpaceDTO getResponse() {
        return response;
    }

    public void setResponse(OfficeSpaceDTO response) {
        this.response = response;
    }
}
