/*
 * Names the questionnaire, within a namespace, whose result summary is requested, together with an
 * optional page size. Fields are set directly, through the setters, or by the two-argument
 * constructor, and none of these checks the values.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class GetQuestionnaireResultSummaryCommand {
	public Integer pageSize;
	public Integer namespaceId;
	public Long questionnaireId;

	public GetQuestionnaireResultSummaryCommand() {
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getQuestionnaireId() {
		return questionnaireId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setQuestionnaireId(Long questionnaireId) {
		this.questionnaireId = questionnaireId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * This constructor leaves pageSize null, so call setPageSize afterward if a size is needed.
	 */
	public GetQuestionnaireResultSummaryCommand(Integer namespaceId, Long questionnaireId) {
		super();
		this.namespaceId = namespaceId;
		this.questionnaireId = questionnaireId;
	}

}
