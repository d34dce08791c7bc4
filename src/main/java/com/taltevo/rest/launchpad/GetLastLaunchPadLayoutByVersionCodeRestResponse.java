/*
 * Response envelope carrying one LaunchPadLayoutDTO on top of RestResponseBase; the payload stays
 * null until setResponse or a direct field assignment fills it.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetLastLaunchPadLayoutByVersionCodeRestResponse extends RestResponseBase {
    public LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }

}
