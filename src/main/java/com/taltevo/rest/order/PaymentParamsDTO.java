/*
 * Carries payment parameters: a required pay type plus optional account, customer id and extension
 * text, reachable as public fields or through accessors.
 */
package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class PaymentParamsDTO {
	
	/**
	 * Bean Validation rejects only null here, and only when the object is validated; an empty
	 * string passes.
	 */
	@NotNull
	public String payType;
	
	public String acct;
	
	public String vspCusid;
	
	public String paymentExtendInfoParamsJson;

	public String getAcct() {
		return acct;
	}

	public String getPayType() {
		return payType;
	}

	public String getPaymentExtendInfoParamsJson() {
		return paymentExtendInfoParamsJson;
	}

	public String getVspCusid() {
		return vspCusid;
	}

	public void setAcct(String acct) {
		this.acct = acct;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPaymentExtendInfoParamsJson(String paymentExtendInfoParamsJson) {
		this.paymentExtendInfoParamsJson = paymentExtendInfoParamsJson;
	}

	public void setVspCusid(String vspCusid) {
		this.vspCusid = vspCusid;
	}
	
	@Override
	public String toString() {
		// Rendered via StringHelper, not field by field.
		return StringHelper.toJsonString(this);
	}
	
	
}
