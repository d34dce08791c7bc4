/*
 * Exposes the payload through a public field and a getter. There is no setter, so the payload is
 * filled only by assigning the field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the calculate ask-for-leave duration call.
 */
public class PunchCalculateAskForLeaveDurationRestResponse extends RestResponseBase {

    public CalculateAskForLeaveDurationResponse response;

    public CalculateAskForLeaveDurationResponse getResponse() {
        return response;
    }
}
