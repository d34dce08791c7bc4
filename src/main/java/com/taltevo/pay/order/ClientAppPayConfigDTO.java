/*
 * Serializable holder for a client app's payment type, configuration text and configuration
 * version, with plain getters and setters and no checks.
 */
package com.taltevo.pay.order;

import java.io.Serializable;

public class ClientAppPayConfigDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer paymentType;

	private String paymentConfig;

	/**
	 * Stored as given; nothing here validates or compares it.
	 */
	private Integer configVersion;

	public Integer getConfigVersion() {
		return configVersion;
	}

	public String getPaymentConfig() {
		return paymentConfig;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setConfigVersion(Integer configVersion) {
		this.configVersion = configVersion;
	}

	public void setPaymentConfig(String paymentConfig) {
		this.paymentConfig = paymentConfig;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}


}
