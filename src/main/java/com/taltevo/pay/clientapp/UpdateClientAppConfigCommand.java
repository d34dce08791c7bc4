/*
 * Request to change an existing client app configuration, found by its config id, supplying a
 * payment type, configuration text and version. Unlike the create request, it carries no app id or
 * account code.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class UpdateClientAppConfigCommand extends BizSystemBaseCommand {

	@NotNull
	private Long configId;

	@NotNull
	private Integer paymentType;

	/**
	 * Neither the text nor its version is constrained, so both may arrive null.
	 */
	private String paymentConfig;

	private Integer paymentConfigVersion;



	public Long getConfigId() {
		return configId;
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

	public void setConfigId(Long configId) {
		this.configId = configId;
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
