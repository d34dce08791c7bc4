/*
 * Holds one page of rent orders as OfficeRentOrderDTO items, plus the anchor a caller sends back
 * to get the following page. The ItemType annotation names the list's element class, because the
 * List's generic type is erased at runtime.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.officecubicle.OfficeRentOrderDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRentOrderForAppResponse {

	/**
	 * 下一页锚点
	 */
	public Long nextPageAnchor;

	/**
	 * 订单列表，详情参考{@link com.taltevo.rest.officecubicle.OfficeRentOrderDTO}
	 */
	@ItemType(OfficeRentOrderDTO.class)
	public List<OfficeRentOrderDTO> orders;

	public ListRentOrderForAppResponse() {
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<OfficeRentOrderDTO> getOrders() {
		return orders;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setOrders(List<OfficeRentOrderDTO> orders) {
		this.orders = orders;
	}

	/**
	 * Passes this whole object, anchor and order list together, to StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
