/*
 * Holds the filter for listing an organization's billing transactions: an organization id that
 * must not be null, optional address and pay-date text, and a paging offset and size. The pay date
 * is a plain String, so this class neither parses nor checks its format.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListOrgBillingTransactionsByConditionsCommand {
	@NotNull
	public Long organizationId;
	public String address;
	public String payDate;
	public Long pageOffset;
	public Integer pageSize;

	public ListOrgBillingTransactionsByConditionsCommand() {

	}

	public String getAddress() {
		return address;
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

	public String getPayDate() {
		return payDate;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	/**
	 * Passes the whole command to StringHelper.toJsonString, so the text form is built from this
	 * object's contents rather than the default class-and-hash form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
