/*
 * REST envelope that pairs the items response payload with the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetLaunchPadItemsRestResponse extends RestResponseBase {
    
    /**
     * May stay null.
     */
    public GetLaunchPadItemsCommandResponse response;

    public GetLaunchPadItemsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetLaunchPadItemsCommandResponse response) {
        this.response = response;
    }
    
}
