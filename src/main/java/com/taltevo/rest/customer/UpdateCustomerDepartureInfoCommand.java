/*
 * Parameter object for updating a customer's departure details. It carries the nature and
 * direction ids, review time, hatch months and remark, plus the scoping ids and the customer id.
 * The fields are public and also reachable through accessors that store and return values
 * unchanged, so any field may be null. toString serializes the whole object through a JSON helper.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class UpdateCustomerDepartureInfoCommand {

	public Long id;
	/**
	 * Nature and direction are carried only as Long ids; this class holds no names for them.
	 */
	public Long departureNatureId; //离开性质id
	/**
	 * reviewTime is a Long with no conversion here; its unit is whatever the caller supplies.
	 */
	public Long reviewTime; //审核时间
	public Long departureDirectionId; //离开去向id
	/**
	 * No bound is enforced, so a zero or negative month count passes through unchanged.
	 */
	public Integer hatchMonths; //育成月数
	public String remark; //备注
	public Integer namespaceId;
	public Long communityId;
	public Byte customerType;
	public Long orgId;
	
	/**
	 * customerId sits apart from id, and the class requires neither.
	 */
	public Long customerId;
	
	public Long getCommunityId() {
		return communityId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public Byte getCustomerType() {
		return customerType;
	}

	public Long getDepartureDirectionId() {
		return departureDirectionId;
	}

	public Long getDepartureNatureId() {
		return departureNatureId;
	}

	public Integer getHatchMonths() {
		return hatchMonths;
	}

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public String getRemark() {
		return remark;
	}

	public Long getReviewTime() {
		return reviewTime;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setCustomerType(Byte customerType) {
		this.customerType = customerType;
	}

	public void setDepartureDirectionId(Long departureDirectionId) {
		this.departureDirectionId = departureDirectionId;
	}

	public void setDepartureNatureId(Long departureNatureId) {
		this.departureNatureId = departureNatureId;
	}

	public void setHatchMonths(Integer hatchMonths) {
		this.hatchMonths = hatchMonths;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReviewTime(Long reviewTime) {
		this.reviewTime = reviewTime;
	}

	/**
	 * The same JSON rendering through StringHelper is used as in the certificate command.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
