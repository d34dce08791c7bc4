/*
 * Holds one page of space orders plus the next-page anchor. Unlike the rent-order responses, its
 * items are OfficeOrderDTO. The ItemType annotation names that element class because the generic
 * type is erased at runtime.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.officecubicle.OfficeOrderDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchSpaceOrdersResponse {

	/**
	 * 下一页锚点
	 */
	public Long nextPageAnchor;

	/**
	 * 订单列表，详情参考{@link com.taltevo.rest.officecubicle.OfficeOrderDTO}
	 */
	@ItemType(OfficeOrderDTO.class)
	public List<OfficeOrderDTO> orders;

	public SearchSpaceOrdersResponse() {
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<OfficeOrderDTO> getOrders() {
		return orders;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setOrders(List<OfficeOrderDTO> orders) {
		this.orders = orders;
	}

	/**
	 * Serializes the whole object through StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
