/*
 * Response envelope for the admin create-or-update launch ad call. It carries a LaunchAdDTO
 * alongside whatever RestResponseBase provides, and the payload is null until set.
 */
package com.taltevo.rest.launchad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchad.LaunchAdDTO;

public class LaunchadCreateOrUpdateLaunchAdRestResponse extends RestResponseBase {

    public LaunchAdDTO response;

    public LaunchAdDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchAdDTO response) {
        this.response = response;
    }
}
