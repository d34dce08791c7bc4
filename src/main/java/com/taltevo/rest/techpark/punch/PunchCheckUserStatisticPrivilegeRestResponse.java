/*
 * Keeps CheckUserStatisticPrivilegeResponse in a private field with a getter and setter, alongside
 * whatever RestResponseBase already carries.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of CheckUserStatisticPrivilegeResponse.
 */
public class PunchCheckUserStatisticPrivilegeRestResponse extends RestResponseBase {
    private CheckUserStatisticPrivilegeResponse response;

    public CheckUserStatisticPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserStatisticPrivilegeResponse response) {
        this.response = response;
    }
}
