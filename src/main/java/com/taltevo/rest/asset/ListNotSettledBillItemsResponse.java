/*
 * Returns a list of UnsettledBillItem entries plus a Long anchor; both fields are public and
 * nullable, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListNotSettledBillItemsResponse {

	/**
	 * The annotation names the element class again; keep it matching the list's type parameter if
	 * either one changes.
	 */
	@ItemType(UnsettledBillItem.class)
	public List<UnsettledBillItem> unsettledBillItemList;

	public Long nextPageAnchor;


	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<UnsettledBillItem> getUnsettledBillItemList() {
		return unsettledBillItemList;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setUnsettledBillItemList(List<UnsettledBillItem> unsettledBillItemList) {
		this.unsettledBillItemList = unsettledBillItemList;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
