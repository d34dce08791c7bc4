/*
 * Envelope on RestResponseBase that holds only the PunchClockResponse body, set through
 * setResponse and read back through getResponse.
 */
package com.taltevo.android.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockResponse;

/**
 * REST envelope of PunchClockResponse.
 */
public class PunchClockRestResponse extends RestResponseBase {
    private PunchClockResponse response;

    public PunchClockResponse getResponse() {
        return response;
    }

    public void setResponse(PunchClockResponse response) {
        this.response = response;
    }
}
