/*
 * Adds a typed GetQuestionnaireResultDetailResponse payload to RestResponseBase; the field stays
 * null until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class GetQuestionnaireResultDetailRestResponse extends RestResponseBase {
	public GetQuestionnaireResultDetailResponse response;

	public GetQuestionnaireResultDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetQuestionnaireResultDetailResponse response) {
		this.response = response;
	}
}
