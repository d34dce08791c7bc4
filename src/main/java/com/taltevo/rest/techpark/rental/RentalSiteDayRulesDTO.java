/*
 * Groups the site rules that apply on one rental date; toString renders the object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RentalSiteDayRulesDTO {
	public Long rentalDate;

	/**
	 * ItemType names the list's element class, which generic erasure hides at runtime.
	 */
	@ItemType(RentalSiteRulesDTO.class)
	public List<RentalSiteRulesDTO> siteRules;
	
	public RentalSiteDayRulesDTO(){
		super();
	}
	
	public Long getRentalDate() {
		return rentalDate;
	}

	public List<RentalSiteRulesDTO> getSiteRules() {
		return siteRules;
	}

	public void setRentalDate(Long rentalDate) {
		this.rentalDate = rentalDate;
	}

	public void setSiteRules(List<RentalSiteRulesDTO> siteRules) {
		this.siteRules = siteRules;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
