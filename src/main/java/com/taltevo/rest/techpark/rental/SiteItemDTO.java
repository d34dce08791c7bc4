/*
 * Describes one site item by id, name, price and count, as public fields with accessors; toString
 * renders JSON through StringHelper.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class SiteItemDTO  {
	public Integer counts;
	public Long id;
	public String itemName;
	/**
	 * BigDecimal keeps the item price exact; counts is a boxed Integer and may be null.
	 */
	public BigDecimal itemPrice; 
	public Integer getCounts() {
		return counts;
	}
	public Long getId() {
		return id;
	}
	public String getItemName() {
		return itemName;
	}
	public BigDecimal getItemPrice() {
		return itemPrice;
	}
	public void setCounts(Integer counts) {
		this.counts = counts;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);

	}
}
