/*
 * Adds a GetTargetQuestionnaireDetailResponse payload to RestResponseBase, the same payload type
 * that GetTargetQuestionnaireDetailRestResponse carries.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class GetAnsweredQuestionnaireDetailRestResponse extends RestResponseBase {
	public GetTargetQuestionnaireDetailResponse response;

	public GetTargetQuestionnaireDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetTargetQuestionnaireDetailResponse response) {
		this.response = response;
	}
}
