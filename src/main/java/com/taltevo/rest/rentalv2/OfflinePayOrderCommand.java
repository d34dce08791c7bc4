/*
 * Command that carries a single order id.
 */
package com.taltevo.rest.rentalv2;

public class OfflinePayOrderCommand {
	public Long orderId;
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
