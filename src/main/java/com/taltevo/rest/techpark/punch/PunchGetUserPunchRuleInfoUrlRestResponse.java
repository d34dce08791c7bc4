/*
 * Exposes the payload as a public field with only a getter, so it is filled by assigning the
 * field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the get user punch rule info url call.
 */
public class PunchGetUserPunchRuleInfoUrlRestResponse extends RestResponseBase {

    public GetUserPunchRuleInfoUrlResponse response;

    public GetUserPunchRuleInfoUrlResponse getResponse() {
        return response;
    }
}
