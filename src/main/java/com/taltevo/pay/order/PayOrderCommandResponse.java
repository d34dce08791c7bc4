/*
 * Carries the reply to a pay-order command: a payInfo string, an order commit token, a user commit
 * token and a payment type code, each a public field that the plain getters and setters also read
 * and write.
 */
package com.taltevo.pay.order;

public class PayOrderCommandResponse{
    public String payInfo;

    public String orderCommitToken;
    
    public String userCommitToken;
	public Integer paymentType;
    
	public String getOrderCommitToken() {
		return orderCommitToken;
	}

	public String getPayInfo() {
		return payInfo;
	}
	
	
	public Integer getPaymentType() {
		return paymentType;
	}
	
	

	public String getUserCommitToken() {
		return userCommitToken;
	}

	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}

	

}
