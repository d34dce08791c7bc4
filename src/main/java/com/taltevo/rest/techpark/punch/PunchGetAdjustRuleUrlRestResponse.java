/*
 * Exposes the URL payload as a public field with a getter only, so it is filled by assigning the
 * field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the get adjust rule url call.
 */
public class PunchGetAdjustRuleUrlRestResponse extends RestResponseBase {

    public GetAdjustRuleUrlResponse response;

    public GetAdjustRuleUrlResponse getResponse() {
        return response;
    }
}
