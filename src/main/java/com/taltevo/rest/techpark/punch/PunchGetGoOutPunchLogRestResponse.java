/*
 * Keeps the GoOutPunchLogDTO for a single going-out punch in a private field with a getter and
 * setter.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of one going-out punch.
 */
public class PunchGetGoOutPunchLogRestResponse extends RestResponseBase {
    private GoOutPunchLogDTO response;

    public GoOutPunchLogDTO getResponse() {
        return response;
    }

    public void setResponse(GoOutPunchLogDTO response) {
        this.response = response;
    }
}
