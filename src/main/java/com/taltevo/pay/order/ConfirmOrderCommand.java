/*
 * Order confirmation request that extends the base command and names the confirming user by id
 * rather than by a user commit token. The user id, verification code and order commit token are
 * marked not null, while the order id, consumer IP and transaction number are optional.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class ConfirmOrderCommand extends BizSystemBaseCommand {

	/**
	 * Unconstrained, so a validator accepts a null order id.
	 */
	private Long orderId;
	  
    @NotNull
    private Long userId;

    @NotNull 
    private String verificationCode;
    
    @NotNull
   	private String orderCommitToken;
    
    private String consumerIp;
	private String txNum;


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

	public Long getUserId() {
		return userId;
	}

	public String getVerificationCode() {
		return verificationCode;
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

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

 
    
}
