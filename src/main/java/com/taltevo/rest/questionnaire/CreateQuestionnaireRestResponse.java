/*
 * Adds a typed CreateQuestionnaireResponse payload to RestResponseBase; the field stays null until
 * it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class CreateQuestionnaireRestResponse extends RestResponseBase {
    public CreateQuestionnaireResponse response;

    public CreateQuestionnaireResponse getResponse() {
        return response;
    }

    public void setResponse(CreateQuestionnaireResponse response) {
        this.response = response;
    }
}
