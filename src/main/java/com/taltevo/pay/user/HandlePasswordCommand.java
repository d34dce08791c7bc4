/*
 * Request data for a payment-password action: the holder's name, identity number and type, phone,
 * new and old passwords and an Integer action code, plus an optional user id, verification code
 * and two URLs. The @NotNull marks take effect only when a Bean Validation validator checks the
 * object, and the setters themselves accept null.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class HandlePasswordCommand {
	@NotNull
	public String password;
	
	@NotNull
	public String name;

	@NotNull
	public String identityNo;
	
	@NotNull
	public Integer identityType;
	
	@NotNull
	public String phone;
	
	public Long userId;

	@NotNull
	public String oldPayPwd;

	public String verificationCode;
	
	/**
	 * 1.设置支付密码 2.忘记支付密码 3.修改支付密码
	 */
	@NotNull
	public Integer payPwdType;
	
	/**
	 * The timestamp is required but kept as a String; nothing here parses it or checks its format.
	 */
	@NotNull
	public String timestamp;
	
	public String jumpUrl;
	
	public String backUrl;
	
	
	
	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public Integer getIdentityType() {
		return identityType;
	}

	public void setIdentityType(Integer identityType) {
		this.identityType = identityType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns the raw code; PayPwdType.fromCode(getPayPwdType()) gives the enum constant, or null
	 * for null or for codes other than 1 to 3.
	 */
	public Integer getPayPwdType() {
		return payPwdType;
	}

	public void setPayPwdType(Integer payPwdType) {
		this.payPwdType = payPwdType;
	}

	public String getOldPayPwd() {
		return oldPayPwd;
	}

	public void setOldPayPwd(String oldPayPwd) {
		this.oldPayPwd = oldPayPwd;
	}

}
