/*
 * Adds a typed CreateTargetQuestionnaireResponse payload to RestResponseBase; the field stays null
 * until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class CreateTargetQuestionnaireRestResponse extends RestResponseBase {
	public CreateTargetQuestionnaireResponse response;

	public CreateTargetQuestionnaireResponse getResponse() {
		return response;
	}

	public void setResponse(CreateTargetQuestionnaireResponse response) {
		this.response = response;
	}
}
