/*
 * Carries a user's request to pay an existing order: the internal order id, the order token,
 * payment type, extra pay parameters, user id and business order number.
 */
package com.taltevo.pay.order;

import javax.validation.constraints.NotNull;

public class PayOrderByUserCommand {
	public Long orderId;// 支付系统内部ID
	/**
	 * NotNull is only enforced when a Bean Validation validator checks this object; the setters
	 * and public fields accept null.
	 */
	@NotNull
	public String orderCommitToken;   //订单的token
	@NotNull
	public Integer paymentType;
	public PayParams payParams;
	public Long userId;
	public String bizOrderNum;

	public String getBizOrderNum() {
		return bizOrderNum;
	}

	public String getOrderCommitToken() {
		return orderCommitToken;
	}

	public Long getOrderId() {
		return orderId;
	}
	
	public PayParams getPayParams() {
		return payParams;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public Long getUserId() {
		return userId;
	}

	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}

	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPayParams(PayParams payParams) {
		this.payParams = payParams;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
