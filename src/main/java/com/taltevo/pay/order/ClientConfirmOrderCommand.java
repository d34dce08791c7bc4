/*
 * Request to confirm an order from the client side, carrying a verification code, a commit
 * signature, a user commit token and an order commit token, all marked not null. It does not
 * extend the base command, so it carries none of that class's fields.
 */
package com.taltevo.pay.order;

import javax.validation.constraints.NotNull;

public class ClientConfirmOrderCommand {
	
	@NotNull
    private String verificationCode;
	
	@NotNull
    private String commitSignature;
	
	@NotNull
	private String userCommitToken;
	
	@NotNull
	private String orderCommitToken;
	
	/**
	 * The only field without a constraint, so it may be null.
	 */
	private String consumerIp;


	public String getCommitSignature() {
		return commitSignature;
	}


	public String getConsumerIp() {
		return consumerIp;
	}


	public String getOrderCommitToken() {
		return orderCommitToken;
	}


	public String getUserCommitToken() {
		return userCommitToken;
	}


	public String getVerificationCode() {
		return verificationCode;
	}


	public void setCommitSignature(String commitSignature) {
		this.commitSignature = commitSignature;
	}


	public void setConsumerIp(String consumerIp) {
		this.consumerIp = consumerIp;
	}


	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}


	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}


	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}


}
