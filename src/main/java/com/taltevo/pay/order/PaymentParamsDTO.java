/*
 * Collects the payment options a client sends: an account string, a payType string, a vspCusid
 * value and a raw JSON string of extra payment details; toString renders the whole object as JSON
 * via StringHelper.
 */
package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class PaymentParamsDTO {
    
    public String acct;
    /**
     * Enforced only when a Bean Validation validator checks the object; the setter accepts null.
     */
    @NotNull
    public String payType;
    
    public String vspCusid;
    
    public String paymentExtendInfoParamsJson;
    
    public PaymentParamsDTO(){
    	
    }
    
	public String getAcct() {
		return acct;
	}

	public String getPayType() {
		return payType;
	}

	public void setAcct(String acct) {
		this.acct = acct;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPaymentExtendInfoParamsJson() {
		return paymentExtendInfoParamsJson;
	}
	
	
	public String getVspCusid() {
		return vspCusid;
	}

	public void setPaymentExtendInfoParamsJson(String paymentExtendInfoParamsJson) {
		this.paymentExtendInfoParamsJson = paymentExtendInfoParamsJson;
	}

	public void setVspCusid(String vspCusid) {
		this.vspCusid = vspCusid;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
