/*
 * Request to create a payment configuration for a client app, carrying the app id, payment type,
 * configuration text and version. It identifies the account by a string code rather than the
 * numeric account id the DTO holds, and inherits whatever the base command carries.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class CreateClientAppConfigCommand extends BizSystemBaseCommand {

	/**
	 * Bean Validation rejects a null app id or payment type only when a validator checks this
	 * object; every other field may be null.
	 */
	@NotNull
	private Long clientAppId;

	@NotNull
	private Integer paymentType;

	private String paymentConfig;

	private Integer paymentConfigVersion;

	private String accountCode;


	public String getAccountCode() {
		return accountCode;
	}

	public Long getClientAppId() {
		return clientAppId;
	}

	public String getPaymentConfig() {
		return paymentConfig;
	}

	public Integer getPaymentConfigVersion() {
		return paymentConfigVersion;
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

	public void setPaymentConfig(String paymentConfig) {
		this.paymentConfig = paymentConfig;
	}

	public void setPaymentConfigVersion(Integer paymentConfigVersion) {
		this.paymentConfigVersion = paymentConfigVersion;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}


}
