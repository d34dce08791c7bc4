/*
 * REST envelope that carries a JoinVideoConfResponse payload on top of the common RestResponseBase
 * fields.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class JoinVideoConfRestResponse extends RestResponseBase{

    public JoinVideoConfResponse response;

    public JoinVideoConfResponse getResponse() {
        return response;
    }

    public void setResponse(JoinVideoConfResponse response) {
        this.response = response;
    }
}
