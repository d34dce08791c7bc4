/*
 * Serializable holder for one payment configuration of a client app: its own record id, the owning
 * client app and account ids, a numeric payment type, the configuration text and a version number.
 * Values pass straight through getters and setters, with no checks or derived fields.
 */
package com.taltevo.pay.clientapp;

import java.io.Serializable;

public class ClientAppConfigDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Long clientAppId;

	private Long accountId;

	private Integer paymentType;

	private String paymentConfig;

	/**
	 * Stored as given; nothing here compares it with another version or increments it.
	 */
	private Integer paymentConfigVersion;

	public Long getAccountId() {
		return accountId;
	}

	public Long getClientAppId() {
		return clientAppId;
	}

	public Long getId() {
		return id;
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

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setClientAppId(Long clientAppId) {
		this.clientAppId = clientAppId;
	}

	public void setId(Long id) {
		this.id = id;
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
