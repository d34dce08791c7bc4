/*
 * Response envelope that adds a single LaunchAdDTO payload to RestResponseBase; the payload stays
 * null until it is set.
 */
package com.taltevo.rest.launchad;

import com.taltevo.rest.RestResponseBase;

public class GetLaunchadRestResponse extends RestResponseBase {

    public LaunchAdDTO response;

    public LaunchAdDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchAdDTO response) {
        this.response = response;
    }
}
