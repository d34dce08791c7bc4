/*
 * Wraps a single PunchSchedulingDTO as the payload of a RestResponseBase reply, through one public
 * field plus its getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class ImportPunchSchedulingRestResponse extends RestResponseBase {

    public PunchSchedulingDTO response;

    public PunchSchedulingDTO getResponse() {
        return response;
    }

    public void setResponse(PunchSchedulingDTO response) {
        this.response = response;
    }
}
