/*
 * Adds a typed ListQuestionnairesResponse payload to RestResponseBase; the field stays null until
 * it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class ListQuestionnairesRestResponse extends RestResponseBase {
    public ListQuestionnairesResponse response;

    public ListQuestionnairesResponse getResponse() {
        return response;
    }

    public void setResponse(ListQuestionnairesResponse response) {
        this.response = response;
    }
}
