/*
 * Carries an accountId for the owner identified by ownerId and ownerType. Unlike most sibling
 * commands, it does not override toString.
 */
package com.taltevo.rest.payment;

public class UpdateAccountSettingCommand {
	public Long   ownerId;
	public String ownerType;
	public Long   accountId;
	public Long getAccountId() {
		return accountId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
}
