/*
 * Holds the filter for listing property bills of an organization: an organization id that must not
 * be null, optional address and bill-date text, and a paging offset and size. It has the same
 * shape as the billing-transactions command, with billDate in place of payDate.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListPmBillsByConditionsCommand {
	@NotNull
	public Long organizationId;
	public String address;
	public String billDate;
	/**
	 * pageOffset is a Long while pageSize is an Integer, so keep both types when copying them.
	 */
	public Long pageOffset;
	public Integer pageSize;

	public ListPmBillsByConditionsCommand() {

	}

	public String getAddress() {
		return address;
	}

	public String getBillDate() {
		return billDate;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageOffset(Long pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Returns the StringHelper.toJsonString form of this command, built from its field values.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
