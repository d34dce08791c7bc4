/*
 * Describes a bill found for a user: its order id, the resource name and a user detail string,
 * each held as a public field with plain accessors.
 */
package com.taltevo.rest.rentalv2;

public class GetUserClosestBillResponse {
	public Long orderId;
    public String resourceName;
    public String userDetail;
    
	public Long getOrderId() {
		return orderId;
	}
	public String getResourceName() {
		return resourceName;
	}
	public String getUserDetail() {
		return userDetail;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	public void setUserDetail(String userDetail) {
		this.userDetail = userDetail;
	}
}
