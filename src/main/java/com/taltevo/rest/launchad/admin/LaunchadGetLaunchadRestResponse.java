/*
 * Response envelope for the admin launch ad fetch, holding one LaunchAdDTO on top of
 * RestResponseBase; the payload is null until set.
 */
package com.taltevo.rest.launchad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchad.LaunchAdDTO;

public class LaunchadGetLaunchadRestResponse extends RestResponseBase {

    public LaunchAdDTO response;

    public LaunchAdDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchAdDTO response) {
        this.response = response;
    }
}
