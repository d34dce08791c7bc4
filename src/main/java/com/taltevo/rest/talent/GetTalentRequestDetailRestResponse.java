/*
 * Wraps a GetTalentRequestDetailResponse in the RestResponseBase envelope, exposing it through the
 * public response field and its getter and setter pair.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

public class GetTalentRequestDetailRestResponse extends RestResponseBase {

    public GetTalentRequestDetailResponse response;

    public GetTalentRequestDetailRestResponse() {
        super();
    }

    public GetTalentRequestDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetTalentRequestDetailResponse response) {
        this.response = response;
    }
}
