/*
 * Typed reply carrying a GetUserAuthFormInfoDTO from the admin.user_auth package. The form id is
 * reached through getResponse().getFormId(), and response itself can be null.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;

/**
 * REST envelope carrying a GetUserAuthFormInfoDTO.
 */
public class GetUserAuthFormInfoRestResponse extends RestResponseBase {

    public GetUserAuthFormInfoDTO response;

    public GetUserAuthFormInfoDTO getResponse() {
        return response;
    }

    public void setResponse(GetUserAuthFormInfoDTO response) {
        this.response = response;
    }
}
