/*
 * Names the mobile number for which a card verification code is requested, scoped by ownerId and
 * ownerType. toString gives the object's JSON form through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class SendCardVerifyCodeCommand {
	/**
	 * No constructor is declared, so the default one leaves all three fields null.
	 */
	public Long   ownerId;
	public String ownerType;
	public String mobile;

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public String getMobile() {
		return mobile;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
}
