/*
 * Reply whose response field carries one LaunchPadLayoutDTO, from the launchpad package, on top of
 * RestResponseBase.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

public class GetLaunchPadLayoutRestResponse extends RestResponseBase {

    /**
     * May be null; nothing here sets a default.
     */
    public LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }

}
