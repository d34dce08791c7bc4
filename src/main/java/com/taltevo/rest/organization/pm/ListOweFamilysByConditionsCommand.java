/*
 * Holds the filter for listing families that owe payment within an organization: a required
 * organization id plus optional address and last-pay-date text.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListOweFamilysByConditionsCommand {
	@NotNull
	public Long organizationId;
	public String address;
	/**
	 * lastPayDate is a raw String that this class never parses, so its format is set by whoever
	 * fills it.
	 */
	public String lastPayDate;
	
	public ListOweFamilysByConditionsCommand() {

	}

	public String getAddress() {
		return address;
	}
	public String getLastPayDate() {
		return lastPayDate;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setLastPayDate(String lastPayDate) {
		this.lastPayDate = lastPayDate;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Delegates to StringHelper.toJsonString so the text form reflects the command's field values.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
