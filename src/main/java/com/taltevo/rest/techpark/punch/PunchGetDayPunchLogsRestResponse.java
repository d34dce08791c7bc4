/*
 * The payload is a PunchLogsDay, so the reply carries one interval's number, logs and status
 * together with the day's date.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the punch logs of one day.
 */
public class PunchGetDayPunchLogsRestResponse extends RestResponseBase {

    public PunchLogsDay response;

    public PunchLogsDay getResponse() {
        return response;
    }

    public void setResponse(PunchLogsDay response) {
        this.response = response;
    }
}
