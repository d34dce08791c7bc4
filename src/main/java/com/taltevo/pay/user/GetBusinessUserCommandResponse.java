/*
 * Carries one business user's profile as a flat set of values: company and contact details, bank
 * account data, identity data, and status codes with the times they changed. Each field is public
 * and also has a plain getter and setter that read or store it as given, with no checks, copies or
 * conversion, so either access path reaches the same value. Every field is a reference type, so a
 * field that was never filled reads as null rather than zero or false. Callers must test for null
 * before unboxing the Integer and Long codes.
 */
package com.taltevo.pay.user;

import java.sql.Timestamp;

public class GetBusinessUserCommandResponse {
	/**
	 * Free-form text fields such as this address are stored exactly as handed in, so an empty
	 * string and null stay distinct.
	 */
	public String address;

	public String area;

	public String bankAccountNum;
	
	/**
	 * The region references here and in countryId and provinceId are Long ids, not names, and
	 * nothing in this class resolves them to names.
	 */
	public Long bankCityId;

	public String bankName;
	
	public String bizUserId;

	public String businessCheckResult;

	public String businessLicence;

	public String businessPhone;

	public String companyAddress;

	public String companyName;
	
	public Long countryId;
	
	public String createIp;
	
    /**
     * createStep is a raw Integer; this class sets no range on it and does not compare it with any
     * other field.
     */
    public Integer createStep;
    
    /**
     * The java.sql.Timestamp fields are mutable objects, and the getters return the stored
     * instance itself, so changing a returned timestamp also changes this response.
     */
    public Timestamp createTime;

	public String identityCardNum;
	
	/**
	 * lockStatus and lockStatusUpdateTime are set independently: storing a new status leaves the
	 * update time untouched, so callers must set both.
	 */
	public Integer lockStatus;

	public Timestamp lockStatusUpdateTime;

	public String manageIdentifierToken;

	public String name;
	
	public Timestamp nameVerifyTime;
	
	public String parentBankName;

	/**
	 * The password string is kept and returned as given; no getter or setter here masks, hashes or
	 * clears it.
	 */
	public String password;
	
	public String phone;

	public Long provinceId;
	
	public String remark;
	
	/**
	 * repIdentityType is an Integer code with no enum tied to it in this class, and null means no
	 * type was supplied.
	 */
	public Integer repIdentityType;
 
	public String repLegalId;

	public String repPhone;

	/**
	 * statusUpdateMessage and statusUpdateTime, like the lock pair, are plain fields, and this
	 * class enforces no link between them and userStatus.
	 */
	public String statusUpdateMessage;
	
	public Timestamp statusUpdateTime;

	/**
	 * userStatus and userType are raw Integer codes; comparing two Integer values with == compares
	 * references, so compare them with equals or after unboxing.
	 */
	public Integer userStatus;

	public Integer userType;

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getBankAccountNum() {
		return bankAccountNum;
	}

	public Long getBankCityId() {
		return bankCityId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBizUserId() {
		return bizUserId;
	}

	public String getBusinessCheckResult() {
		return businessCheckResult;
	}

	public String getBusinessLicence() {
		return businessLicence;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public String getCompanyName() {
		return companyName;
	}

	public Long getCountryId() {
		return countryId;
	}

	public String getCreateIp() {
		return createIp;
	}
	public Integer getCreateStep() {
		return createStep;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getIdentityCardNum() {
		return identityCardNum;
	}

	public Integer getLockStatus() {
		return lockStatus;
	}

	public Timestamp getLockStatusUpdateTime() {
		return lockStatusUpdateTime;
	}

	public String getManageIdentifierToken() {
		return manageIdentifierToken;
	}

	public String getName() {
		return name;
	}

	public Timestamp getNameVerifyTime() {
		return nameVerifyTime;
	}

	public String getParentBankName() {
		return parentBankName;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getRepIdentityType() {
		return repIdentityType;
	}

	public String getRepLegalId() {
		return repLegalId;
	}

	public String getRepPhone() {
		return repPhone;
	}

	public String getStatusUpdateMessage() {
		return statusUpdateMessage;
	}

	public Timestamp getStatusUpdateTime() {
		return statusUpdateTime;
	}

	public Integer getUserStatus() {
		return userStatus;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBankAccountNum(String bankAccountNum) {
		this.bankAccountNum = bankAccountNum;
	}

	public void setBankCityId(Long bankCityId) {
		this.bankCityId = bankCityId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

	public void setBusinessCheckResult(String businessCheckResult) {
		this.businessCheckResult = businessCheckResult;
	}

	public void setBusinessLicence(String businessLicence) {
		this.businessLicence = businessLicence;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public void setCreateIp(String createIp) {
		this.createIp = createIp;
	}

	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setIdentityCardNum(String identityCardNum) {
		this.identityCardNum = identityCardNum;
	}

	public void setLockStatus(Integer lockStatus) {
		this.lockStatus = lockStatus;
	}

	public void setLockStatusUpdateTime(Timestamp lockStatusUpdateTime) {
		this.lockStatusUpdateTime = lockStatusUpdateTime;
	}

	public void setManageIdentifierToken(String manageIdentifierToken) {
		this.manageIdentifierToken = manageIdentifierToken;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameVerifyTime(Timestamp nameVerifyTime) {
		this.nameVerifyTime = nameVerifyTime;
	}

	public void setParentBankName(String parentBankName) {
		this.parentBankName = parentBankName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRepIdentityType(Integer repIdentityType) {
		this.repIdentityType = repIdentityType;
	}

	public void setRepLegalId(String repLegalId) {
		this.repLegalId = repLegalId;
	}

	public void setRepPhone(String repPhone) {
		this.repPhone = repPhone;
	}

	public void setStatusUpdateMessage(String statusUpdateMessage) {
		this.statusUpdateMessage = statusUpdateMessage;
	}

	public void setStatusUpdateTime(Timestamp statusUpdateTime) {
		this.statusUpdateTime = statusUpdateTime;
	}

	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

}
