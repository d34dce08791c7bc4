/*
 * Adds a typed ListBlankQuestionAnswersResponse payload to RestResponseBase; the field stays null
 * until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class ListBlankQuestionAnswersRestResponse extends RestResponseBase {
    public ListBlankQuestionAnswersResponse response;

    public ListBlankQuestionAnswersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBlankQuestionAnswersResponse response) {
        this.response = response;
    }
}
