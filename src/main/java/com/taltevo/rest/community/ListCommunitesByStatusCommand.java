/*
 * Holds the paging values and a status filter for listing communities by status, with a getter and
 * setter for each field. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class ListCommunitesByStatusCommand {
	public Long pageAnchor;
	public Integer pageSize;
	/**
	 * status is a boxed Byte, so it can be null when no filter value is set.
	 */
	public Byte status;
	
	public ListCommunitesByStatusCommand() {
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Byte getStatus() {
		return status;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
