/*
 * REST envelope that carries a LaunchPadLayoutDTO payload alongside the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetLaunchPadLayoutRestResponse extends RestResponseBase {
    
    public LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
    
}
