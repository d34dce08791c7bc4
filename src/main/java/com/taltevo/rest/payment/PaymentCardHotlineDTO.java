/*
 * Carries a hotline string together with its owner, identified by the ownerId and ownerType pair.
 * The fields are public and also reachable through getters and setters.
 */
package com.taltevo.rest.payment;

public class PaymentCardHotlineDTO {
	public String hotline;
	public Long   ownerId;
	public String ownerType;
	
	/**
	 * The empty constructor leaves every field null until it is set.
	 */
	public PaymentCardHotlineDTO() {
	}

	public String getHotline() {
		return hotline;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
}
