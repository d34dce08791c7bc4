/*
 * Adds a typed GetQuestionnaireDetailResponse payload to RestResponseBase; the field stays null
 * until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class GetQuestionnaireDetailRestResponse extends RestResponseBase {
    public GetQuestionnaireDetailResponse response;

    public GetQuestionnaireDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetQuestionnaireDetailResponse response) {
        this.response = response;
    }
}
