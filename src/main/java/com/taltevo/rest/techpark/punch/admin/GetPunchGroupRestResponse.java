/*
 * Wraps a single PunchGroupDTO as the payload of a RestResponseBase reply, held in one public
 * field with accessors.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class GetPunchGroupRestResponse extends RestResponseBase {
    public PunchGroupDTO response;

    public PunchGroupDTO getResponse() {
        return response;
    }

    public void setResponse(PunchGroupDTO response) {
        this.response = response;
    }
}
