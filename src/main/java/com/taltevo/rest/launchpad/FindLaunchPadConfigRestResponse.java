/*
 * Response envelope whose payload is a LaunchPadConfigDTO from the launchpadbase package, added to
 * RestResponseBase and exposed through a getter and setter.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.LaunchPadConfigDTO;

public class FindLaunchPadConfigRestResponse extends RestResponseBase {
    public LaunchPadConfigDTO response;

    public LaunchPadConfigDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadConfigDTO response) {
        this.response = response;
    }
}
