/*
 * Adds a typed GetTargetQuestionnaireDetailResponse payload to RestResponseBase; the field stays
 * null until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class GetTargetQuestionnaireDetailRestResponse extends RestResponseBase {
	public GetTargetQuestionnaireDetailResponse response;

	public GetTargetQuestionnaireDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetTargetQuestionnaireDetailResponse response) {
		this.response = response;
	}
}
