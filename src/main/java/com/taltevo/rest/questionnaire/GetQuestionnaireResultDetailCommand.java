/*
 * Requests one page of result detail for a questionnaire within a namespace, along with a keywords
 * string and a targetFrom byte. Paging is given as a pageAnchor plus a pageSize. Every field is a
 * nullable wrapper, and this class checks none of them.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class GetQuestionnaireResultDetailCommand {
	/**
	 * This is a byte code whose values are not defined in this class. It has a getter and a setter
	 * but is not a constructor parameter.
	 */
	public Byte targetFrom;
	public Integer namespaceId;
	public Long questionnaireId;
	public String keywords;
	public Long pageAnchor;
	public Integer pageSize;

	public GetQuestionnaireResultDetailCommand() {
	}

	public String getKeywords() {
		return keywords;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getQuestionnaireId() {
		return questionnaireId;
	}

	public Byte getTargetFrom() {
		return targetFrom;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setQuestionnaireId(Long questionnaireId) {
		this.questionnaireId = questionnaireId;
	}

	public void setTargetFrom(Byte targetFrom) {
		this.targetFrom = targetFrom;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * This constructor sets five fields but not targetFrom, which stays null, so callers that need
	 * it must call setTargetFrom afterward. For example, new
	 * GetQuestionnaireResultDetailCommand(1, 42L, null, null, 20) leaves both targetFrom and
	 * keywords null.
	 */
	public GetQuestionnaireResultDetailCommand(Integer namespaceId, Long questionnaireId, String keywords,
			Long pageAnchor, Integer pageSize) {
		super();
		this.namespaceId = namespaceId;
		this.questionnaireId = questionnaireId;
		this.keywords = keywords;
		this.pageAnchor = pageAnchor;
		this.pageSize = pageSize;
	}
}
