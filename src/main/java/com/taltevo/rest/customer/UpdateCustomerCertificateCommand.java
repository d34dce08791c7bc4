/*
 * Parameter object for updating a customer's certificate record. It holds the certificate's name,
 * number and registration date, the count and amount figures, and the ids that scope the change.
 * Its getters and setters store and return values unchanged with no checks, so any field may be
 * null and no figure is range-checked. toString hands the whole object to a JSON helper.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class UpdateCustomerCertificateCommand {

	/**
	 * id and customerId are separate fields; nothing here links one to the other or requires
	 * either.
	 */
	public Long id;
	public String name; //证书名称
	public String certificateNumber; //证书编号
	/**
	 * Kept as a Long with no conversion here, so its unit is whatever the caller sends.
	 */
	public Long registeDate; //登记日期
	public Long orgId; //公司id
	/**
	 * namespaceId, communityId, customerType and orgId scope the update, and this class validates
	 * none of them.
	 */
	public Integer namespaceId;
	public Long communityId;
	public Byte customerType;
	/**
	 * The count fields are Integers with no lower bound enforced, so zero or negative values pass
	 * through unchanged.
	 */
	public Integer buyPatents;//购买专利个数
	public Integer technologyContracts;//技术合同个数
	/**
	 * The amount is an Integer, so it is limited to the int range, and no currency or scale is
	 * applied here.
	 */
	public Integer technologyContractAmount;//技术合同金额
	public Integer nationalProjects;//国家课题个数
	public Integer provincialAwards;//省级奖励个数
	
	public Long customerId;
	
	public Integer getBuyPatents() {
		return buyPatents;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public Byte getCustomerType() {
		return customerType;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getNationalProjects() {
		return nationalProjects;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Integer getProvincialAwards() {
		return provincialAwards;
	}

	public Long getRegisteDate() {
		return registeDate;
	}

	public Integer getTechnologyContractAmount() {
		return technologyContractAmount;
	}

	public Integer getTechnologyContracts() {
		return technologyContracts;
	}

	public void setBuyPatents(Integer buyPatents) {
		this.buyPatents = buyPatents;
	}

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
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

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNationalProjects(Integer nationalProjects) {
		this.nationalProjects = nationalProjects;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setProvincialAwards(Integer provincialAwards) {
		this.provincialAwards = provincialAwards;
	}

	public void setRegisteDate(Long registeDate) {
		this.registeDate = registeDate;
	}

	public void setTechnologyContractAmount(Integer technologyContractAmount) {
		this.technologyContractAmount = technologyContractAmount;
	}

	public void setTechnologyContracts(Integer technologyContracts) {
		this.technologyContracts = technologyContracts;
	}

	/**
	 * The string form comes from StringHelper.toJsonString rather than from fields listed here, so
	 * it follows that helper's serialization.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
