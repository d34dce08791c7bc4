/*
 * Request for a user to confirm an order, which it can name either by numeric id or by business
 * order number. Only the verification code and the order commit token are marked not null; the
 * order id, business number, consumer IP and transaction number may all be null.
 */
package com.taltevo.pay.order;

import javax.validation.constraints.NotNull;

public class ConfirmOrderByUserCommand {

	/**
	 * No constraint here requires that orderId or bizOrderNum be set, so a validator accepts both
	 * being null.
	 */
	private Long orderId;
	  
    private String bizOrderNum;
     
    @NotNull
    private String verificationCode;
    
    @NotNull
	private String orderCommitToken;
    
    private String consumerIp;
    
	private String txNum;


	public String getBizOrderNum() {
		return bizOrderNum;
	}

	public String getConsumerIp() {
		return consumerIp;
	}

	public String getOrderCommitToken() {
		return orderCommitToken;
	}

	public Long getOrderId() {
		return orderId;
	}

	public String getTxNum() {
		return txNum;
	}


	public String getVerificationCode() {
		return verificationCode;
	}

	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}

	public void setConsumerIp(String consumerIp) {
		this.consumerIp = consumerIp;
	}

	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setTxNum(String txNum) {
		this.txNum = txNum;
	}


	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
    
}
