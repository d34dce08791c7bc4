/*
 * Adds a typed GetQuestionnaireResultSummaryResponse payload to RestResponseBase; the field stays
 * null until it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class GetQuestionnaireResultSummaryRestResponse extends RestResponseBase {
	public GetQuestionnaireResultSummaryResponse response;

	public GetQuestionnaireResultSummaryResponse getResponse() {
		return response;
	}

	public void setResponse(GetQuestionnaireResultSummaryResponse response) {
		this.response = response;
	}
}
