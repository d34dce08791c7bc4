/*
 * Member summary returned for one user: ids, identifier token, phone, fee, status and step codes,
 * plus nested BusinessUser and PersonUser objects. Every field passes through its getter and
 * setter as is, and each is a reference type, so absent data reads as null.
 */
package com.taltevo.pay.user;

public class MemberInfoCommandResponse {

	public String bizUserId;

	/**
	 * The nested BusinessUser and PersonUser are held by reference, so changes made through a
	 * returned object show up in this response too.
	 */
	public BusinessUser businessUser;

	public Integer createStep;

	/**
	 * fee is a Double, so arithmetic on fees carries binary floating-point rounding; for example,
	 * 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public Double fee;

	public String identifierToken;

	public Long payUserId;

	/**
	 * paymentPassword is an Integer code; PaymentPassword.fromCode maps 0 to NO_PaymentPassword
	 * and 1 to PaymentPassword, and maps null or any other value to null.
	 */
	public Integer paymentPassword;

	public PersonUser personUser;

	public String phone;

	public Integer settlementType;

	public Integer signContract;

	public Integer userStatus;

	public Integer userType;

	public String getBizUserId() {
		return bizUserId;
	}

	public BusinessUser getBusinessUser() {
		return businessUser;
	}

	public Integer getCreateStep() {
		return createStep;
	}

	public Double getFee() {
		return fee;
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Long getPayUserId() {
		return payUserId;
	}

	public Integer getPaymentPassword() {
		return paymentPassword;
	}

	public PersonUser getPersonUser() {
		return personUser;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public Integer getSignContract() {
		return signContract;
	}

	public Integer getUserStatus() {
		return userStatus;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

	public void setBusinessUser(BusinessUser businessUser) {
		this.businessUser = businessUser;
	}

	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setPayUserId(Long payUserId) {
		this.payUserId = payUserId;
	}

	public void setPaymentPassword(Integer paymentPassword) {
		this.paymentPassword = paymentPassword;
	}

	public void setPersonUser(PersonUser personUser) {
		this.personUser = personUser;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public void setSignContract(Integer signContract) {
		this.signContract = signContract;
	}

	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

}
