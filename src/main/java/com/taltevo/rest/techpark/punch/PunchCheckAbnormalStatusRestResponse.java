/*
 * Keeps its payload in a private field reached through a getter and setter, adding it to what
 * RestResponseBase already carries.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of CheckAbnormalStatusResponse.
 */
public class PunchCheckAbnormalStatusRestResponse extends RestResponseBase {
    private CheckAbnormalStatusResponse response;

    public CheckAbnormalStatusResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAbnormalStatusResponse response) {
        this.response = response;
    }
}
