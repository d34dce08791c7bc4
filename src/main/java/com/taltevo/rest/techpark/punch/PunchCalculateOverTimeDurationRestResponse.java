/*
 * Exposes the payload through a public field and a getter. With no setter, it is filled by
 * assigning the field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the calculate overtime duration call.
 */
public class PunchCalculateOverTimeDurationRestResponse extends RestResponseBase {

    public CalculateOverTimeDurationResponse response;

    public CalculateOverTimeDurationResponse getResponse() {
        return response;
    }
}
