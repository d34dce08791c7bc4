/*
 * Carries a single OfficeRentOrderDTO in the field orders, with plain accessors and toString via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.officecubicle.OfficeRentOrderDTO;
import com.taltevo.util.StringHelper;

public class GetOfficeCubicleRentOrderResponse {
	@ItemType(OfficeRentOrderDTO.class)
	public OfficeRentOrderDTO orders;

	public OfficeRentOrderDTO getOrders() {
		return orders;
	}

	public void setOrders(OfficeRentOrderDTO orders) {
		this.orders = orders;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
