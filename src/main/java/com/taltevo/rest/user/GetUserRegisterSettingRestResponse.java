/*
 * Extends RestResponseBase with a typed GetUserRegisterSettingResponse payload, read and set
 * through getResponse and setResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserRegisterSettingRestResponse extends RestResponseBase {

    public GetUserRegisterSettingResponse response;

    public GetUserRegisterSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserRegisterSettingResponse response) {
        this.response = response;
    }

}
