/*
 * Carries a category id and a namespace id as request parameters. Both are boxed, so either may be
 * null when the caller leaves it unset.
 */
package com.taltevo.rest.ui.activity;

public class ListActivityCategoryCommand {

	public Long categoryId;
	public Integer namespaceId;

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
}
