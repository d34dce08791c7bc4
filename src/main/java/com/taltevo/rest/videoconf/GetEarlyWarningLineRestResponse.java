/*
 * REST envelope returning one Double; being boxed, the payload is null until a value is set.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class GetEarlyWarningLineRestResponse extends RestResponseBase {
    public Double response;

    public Double getResponse() {
        return response;
    }

    public void setResponse(Double response) {
        this.response = response;
    }
}
