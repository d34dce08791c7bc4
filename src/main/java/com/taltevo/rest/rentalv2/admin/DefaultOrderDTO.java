/*
 * Pairs a record id with a default order id; both are nullable Long values exposed as public
 * fields and accessors.
 */
package com.taltevo.rest.rentalv2.admin;

public class DefaultOrderDTO {

	public Long id;

	public Long defaultOrderId;

	public Long getDefaultOrderId() {
		return defaultOrderId;
	}

	public Long getId() {
		return id;
	}

	public void setDefaultOrderId(Long defaultOrderId) {
		this.defaultOrderId = defaultOrderId;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
