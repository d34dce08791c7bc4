/*
 * Holds one page of brief rental orders together with a nextPageAnchor value, exposed through
 * plain getters and setters.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRentalOrdersResponse {
	public Long nextPageAnchor;
	/**
	 * The annotation names the list's element class, which Java's generic type erasure does not
	 * keep at runtime.
	 */
	@ItemType(RentalBriefOrderDTO.class)
	public List<RentalBriefOrderDTO> rentalBills;
	public ListRentalOrdersResponse() {
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<RentalBriefOrderDTO> getRentalBills() {
		return rentalBills;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setRentalBills(List<RentalBriefOrderDTO> rentalBills) {
		this.rentalBills = rentalBills;
	}

	/**
	 * Renders the whole object, both fields included, through StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
