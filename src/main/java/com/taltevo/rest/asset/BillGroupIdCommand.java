/*
 * Request that names a bill group, with an anchor and a page size for fetching its contents in
 * pages.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class BillGroupIdCommand {

    public Long billGroupId;
    /**
     * Both paging values are boxed, so they are null when omitted, and no default is applied here.
     */
    public Long pageAnchor;
    public Integer pageSize;

	public Long getBillGroupId() {
		return billGroupId;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}

	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Logs and string output show the command as JSON built by StringHelper.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
