/*
 * Extends RestResponseBase with one AppUrlDTO in response, which callers read directly or through
 * getResponse.
 */
package com.taltevo.rest.appurl;

import com.taltevo.rest.RestResponseBase;

public class GetAppInfoRestResponse extends RestResponseBase {

    public AppUrlDTO response;

    public AppUrlDTO getResponse() {
        return response;
    }

    public void setResponse(AppUrlDTO response) {
        this.response = response;
    }

}
