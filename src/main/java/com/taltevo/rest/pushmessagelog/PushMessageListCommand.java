/*
 * Holds paging input for listing push messages, with public fields and matching getters and
 * setters. All four are boxed types, so any of them can be null when a caller leaves it unset.
 */
package com.taltevo.rest.pushmessagelog;

public class PushMessageListCommand {

	public Integer	namespaceId;
	public Integer	operatorId;
	/**
	 * A Long, so it can hold values beyond the Integer range used by the other fields.
	 */
	public Long	pageAnchor;
	public Integer	pageSize;

	

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getOperatorId() {
		return operatorId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
