/*
 * Compact view of a pay user, built empty or copied from a BusinessUserDTO; the copy constructor
 * picks one display name and renames several source fields.
 */
package com.taltevo.pay.user;

public class PayUserDTO {
	public Long id;

	public Integer userType;

	public String userName;

	public Integer registerStatus;

	public String remark;

	public String accountCode;

	public Integer createStep;

	public String identifierToken;

	public String userAliasName;

	public PayUserDTO() {
	}

	/**
	 * Copies id, type, remark, account code and create step directly, takes registerStatus from
	 * the business check result and takes identifierToken from the manage identifier token. Only
	 * one of userName and userAliasName is filled: a bizUserId containing "EhOrganizations" takes
	 * the company name as the alias whatever the type; otherwise, user type 1 takes the person
	 * name and any other type takes the company name.
	 */
	public PayUserDTO(BusinessUserDTO businessUserDTO) {
		this.id = businessUserDTO.getId();
		this.userType = businessUserDTO.getUserType();
		// The source's bizUserId must not be null, since contains is called on it. With bizUserId
		// "EhOrganizations-5" and user type 1, userAliasName gets the company name and userName
		// stays null.
		if(businessUserDTO.getBizUserId().contains("EhOrganizations")) {
			this.userAliasName = businessUserDTO.getCompanyName();
		}else if(businessUserDTO.getUserType() == 1) {
			this.userName = businessUserDTO.getName();
		}else {
			this.userAliasName = businessUserDTO.getCompanyName();
		}
		this.registerStatus = businessUserDTO.getBusinessCheckResult();
		this.remark = businessUserDTO.getRemark();
		this.accountCode = businessUserDTO.getAccountCode();
		this.createStep = businessUserDTO.getCreateStep();
		this.identifierToken = businessUserDTO.getManageIdentifierToken();
	}

	public String getAccountCode() {
		return accountCode;
	}

	public Integer getCreateStep() {
		return createStep;
	}

	public Long getId() {
		return id;
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getRegisterStatus() {
		return registerStatus;
	}

	public String getRemark() {
		return remark;
	}

	public String getUserAliasName() {
		return userAliasName;
	}

	public String getUserName() {
		return userName;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setRegisterStatus(Integer registerStatus) {
		this.registerStatus = registerStatus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUserAliasName(String userAliasName) {
		this.userAliasName = userAliasName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

}
