/*
 * Bundles the inputs for resetting a card password: the owner scope, the card id, a mobile number
 * with its verification code, and the new password. toString serializes the whole object to JSON
 * through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class ResetCardPasswordCommand {

	/**
	 * No constructor is declared, so Java's default one applies and every field starts null until
	 * it is set.
	 */
	public Long   ownerId;

	public String ownerType;
	
	public Long cardId;
	
	public String mobile;
	
	/**
	 * verifyCode travels together with mobile in the same command.
	 */
	public String verifyCode;

	public String newPassword;
	
	

	public Long getCardId() {
		return cardId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
