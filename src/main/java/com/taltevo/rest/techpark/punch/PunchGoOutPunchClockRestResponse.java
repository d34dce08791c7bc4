/*
 * Returns the GoOutPunchLogDTO that logging the going-out punch produced, held in a private field
 * with a getter and setter.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the logged going-out punch.
 */
public class PunchGoOutPunchClockRestResponse extends RestResponseBase {
    private GoOutPunchLogDTO response;

    public GoOutPunchLogDTO getResponse() {
        return response;
    }

    public void setResponse(GoOutPunchLogDTO response) {
        this.response = response;
    }
}
