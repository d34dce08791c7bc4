/*
 * REST envelope that carries a VideoConfInvitationResponse payload on top of the common
 * RestResponseBase fields for invitation creation.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class CreateVideoConfInvitationRestResponse extends RestResponseBase{
    public VideoConfInvitationResponse response;

    public VideoConfInvitationResponse getResponse() {
        return response;
    }

    public void setResponse(VideoConfInvitationResponse response) {
        this.response = response;
    }
}
