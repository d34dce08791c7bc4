/*
 * Carries a single GetPrintLogonUrlResponse as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetPrintLogonUrlRestResponse extends RestResponseBase {

    public GetPrintLogonUrlResponse response;

    public GetPrintLogonUrlRestResponse() {
    }

    public GetPrintLogonUrlResponse getResponse() {
        return this.response;
    }

    public void setResponse(GetPrintLogonUrlResponse response) {
        this.response = response;
    }

}
