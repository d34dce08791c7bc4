/*
 * Response envelope holding a single LaunchPadItemDTO on top of RestResponseBase.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetLaunchPadItemByIdRestResponse extends RestResponseBase {
    public LaunchPadItemDTO response;
    /**
     * The empty constructor only runs the implicit super call and leaves response null.
     */
    public GetLaunchPadItemByIdRestResponse() {

    }

    public LaunchPadItemDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadItemDTO response) {
        this.response = response;
    }
}
