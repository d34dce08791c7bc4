/*
 * Request parameters naming a namespace and a category. The two-argument constructor fills both at
 * once, while the no-argument one leaves them null for setters to fill.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetActivityWarningCommand {
	
	public Integer namespaceId;
	
	public Long categoryId;
	
	public GetActivityWarningCommand() {}
	
	/**
	 * Assigns both arguments as given, nulls included, with no validation.
	 */
	public GetActivityWarningCommand(Integer namespaceId, Long categoryId ) {
		this.namespaceId = namespaceId;
		this.categoryId = categoryId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
