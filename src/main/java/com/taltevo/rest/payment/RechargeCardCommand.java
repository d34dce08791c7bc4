/*
 * Holds the parameters for recharging a card: the target card, the amount, the owner and
 * organization scope, and the calling client app's name. The object is filled through the
 * no-argument constructor and setters or direct field access. toString renders it as a JSON string
 * through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class RechargeCardCommand {
	public Long   cardId;
	/**
	 * BigDecimal keeps the amount as an exact decimal, so a value like 0.10 is not subject to the
	 * binary rounding that double would introduce.
	 */
	public BigDecimal amount;
	public Long   ownerId;
	public String ownerType;
	public Long   organizationId;
	public String clientAppName;
	
	/**
	 * With no arguments, every field starts null, including amount, so readers must handle an
	 * unset value.
	 */
	public RechargeCardCommand() {
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Long getCardId() {
		return cardId;
	}

	public String getClientAppName() {
		return clientAppName;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
