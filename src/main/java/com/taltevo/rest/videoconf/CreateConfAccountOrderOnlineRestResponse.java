/*
 * REST envelope that pairs the shared RestResponseBase fields with the ConfAccountOrderDTO payload
 * of the online order call.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class CreateConfAccountOrderOnlineRestResponse extends RestResponseBase {

    public ConfAccountOrderDTO response;

    public ConfAccountOrderDTO getResponse() {
        return response;
    }

    public void setResponse(ConfAccountOrderDTO response) {
        this.response = response;
    }
}
