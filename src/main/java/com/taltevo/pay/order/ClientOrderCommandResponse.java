/*
 * Result of a client order command: the order and user ids, a numeric pay status and a failure
 * message.
 */
package com.taltevo.pay.order;

public class ClientOrderCommandResponse {

	private Long orderId;
	
	private Long userId;
	
	private Integer payStatus;
	
    /**
     * Plain field; nothing here ties its presence to any particular pay status value.
     */
    private String payFailMessage;
	
	public Long getOrderId() {
		return orderId;
	}

	public String getPayFailMessage() {
		return payFailMessage;
	}


	public Integer getPayStatus() {
		return payStatus;
	}


	public Long getUserId() {
		return userId;
	}


	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPayFailMessage(String payFailMessage) {
		this.payFailMessage = payFailMessage;
	}


	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}


	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
