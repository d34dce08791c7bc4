/*
 * Wraps a GetTalentDetailResponse in the RestResponseBase envelope; with no constructor declared,
 * the default one leaves response null until setResponse runs.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 人才信息 {@link com.taltevo.rest.talent.GetTalentDetailResponse}</li>
 * </ul>
 */
public class GetTalentDetailRestResponse extends RestResponseBase {

    public GetTalentDetailResponse response;

    public GetTalentDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetTalentDetailResponse response) {
        this.response = response;
    }
}
