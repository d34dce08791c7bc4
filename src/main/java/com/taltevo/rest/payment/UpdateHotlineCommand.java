/*
 * Carries a new hotline value for the owner identified by ownerId and ownerType. Its fields match
 * PaymentCardHotlineDTO one for one.
 */
package com.taltevo.rest.payment;

public class UpdateHotlineCommand {
	public String hotline;
	public Long   ownerId;
	public String ownerType;
	
	/**
	 * The explicit empty constructor lets the command be built first and then filled through the
	 * setters.
	 */
	public UpdateHotlineCommand() {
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
