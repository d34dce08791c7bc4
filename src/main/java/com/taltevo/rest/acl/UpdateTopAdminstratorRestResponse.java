/*
 * Wraps a GetAdministratorInfosByUserIdResponse as the payload of a RestResponseBase; the response
 * field stays null until setResponse or direct assignment fills it.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class UpdateTopAdminstratorRestResponse extends RestResponseBase {

    public GetAdministratorInfosByUserIdResponse response;
    
    
    public UpdateTopAdminstratorRestResponse() {
    }


    public GetAdministratorInfosByUserIdResponse getResponse() {
        return response;
    }


    public void setResponse(GetAdministratorInfosByUserIdResponse response) {
        this.response = response;
    }

    
}
