/*
 * Request for one offset-paged listing of property bills in a community, carrying address text and
 * a bill date given as text; toString emits JSON via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 *<li>address: 楼栋门牌号</li>
 *<li>communityId: 小区ID</li>
 *<li>dateStr: 账单的日期</li>
 *<li>pageOffset: 当前页的索引</li>
 *<li>pageSize: 每页的记录条数</li>
 *</ul>
 */
public class ListPropBillCommand {

	public String address;

	public Long communityId;

	/**
	 * dateStr is kept as a raw string and is not parsed or checked here, so its format is set by
	 * whatever code reads it.
	 */
	public String dateStr;

	public Integer pageOffset;

	public Integer pageSize;

	public ListPropBillCommand() {
	}

	public String getAddress() {
		return address;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getDateStr() {
		return dateStr;
	}

	public Integer getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setPageOffset(Integer pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
