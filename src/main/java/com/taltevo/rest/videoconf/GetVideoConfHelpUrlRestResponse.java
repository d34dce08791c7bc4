/*
 * REST envelope that carries a GetVideoConfHelpUrlResponse payload on top of the common
 * RestResponseBase fields.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class GetVideoConfHelpUrlRestResponse extends RestResponseBase{

    public GetVideoConfHelpUrlResponse response;

    public GetVideoConfHelpUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetVideoConfHelpUrlResponse response) {
        this.response = response;
    }


}
