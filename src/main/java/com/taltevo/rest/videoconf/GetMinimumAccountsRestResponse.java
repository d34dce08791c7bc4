/*
 * REST envelope that carries a MinimumAccountsResponse payload alongside the status fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class GetMinimumAccountsRestResponse extends RestResponseBase {

    public MinimumAccountsResponse response;

    public MinimumAccountsResponse getResponse() {
        return response;
    }

    public void setResponse(MinimumAccountsResponse response) {
        this.response = response;
    }
}
