/*
 * Carries a GetExtraAllianceEventResponse as the payload of a RestResponseBase subclass; the
 * public response field stays null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetExtraAllianceEventRestResponse extends RestResponseBase {

    public GetExtraAllianceEventResponse response;

    public GetExtraAllianceEventResponse getResponse() {
        return response;
    }

    public void setResponse(GetExtraAllianceEventResponse response) {
        this.response = response;
    }
}
