/*
 * Request to look up a client app configuration by app id and payment type, both marked not null
 * for Bean Validation.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class FindClientAppConfigCommand extends BizSystemBaseCommand {

	@NotNull
	private Long clientAppId;

	@NotNull
	private Integer paymentType;

	/**
	 * Optional account code with no constraint, so it may be left null.
	 */
	private String accountCode;


	public String getAccountCode() {
		return accountCode;
	}

	public Long getClientAppId() {
		return clientAppId;
	}

	public Integer getPaymentType() {
		return paymentType;
	}


	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public void setClientAppId(Long clientAppId) {
		this.clientAppId = clientAppId;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

}
