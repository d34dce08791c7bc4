/*
 * Bundles the inputs of a paged notice listing for a scene: the scene token, a page anchor and
 * size, and a publish-status string, exposed as public fields with plain accessors.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class ListNoticeBySceneCommand {
	public String sceneToken;

	/**
	 * The boxed Long and Integer let a caller omit paging; nothing here checks ranges or supplies
	 * defaults.
	 */
	public Long pageAnchor;

	public Integer pageSize;

	public String publishStatus;

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getPublishStatus() {
		return publishStatus;
	}

	public String getSceneToken() {
		return sceneToken;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPublishStatus(String publishStatus) {
		this.publishStatus = publishStatus;
	}

	public void setSceneToken(String sceneToken) {
		this.sceneToken = sceneToken;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
