/*
 * Holds one fee result for a user: a name, an Integer fee type, a Double value and a String map of
 * details, all stored and returned unchanged.
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;

import java.util.Map;

public class GetFeeOfUserRsoponse {

	@ItemType(String.class)
	public Map<String, String> feeDetail;

	public Integer feeType;

	public Double feeValue;

	public String name;

	public Map<String, String> getFeeDetail() {
		return feeDetail;
	}

	public Integer getFeeType() {
		return feeType;
	}

	public Double getFeeValue() {
		return feeValue;
	}

	public String getName() {
		return name;
	}

	public void setFeeDetail(Map<String, String> feeDetail) {
		this.feeDetail = feeDetail;
	}

	public void setFeeType(Integer feeType) {
		this.feeType = feeType;
	}

	public void setFeeValue(Double feeValue) {
		this.feeValue = feeValue;
	}

	public void setName(String name) {
		this.name = name;
	}

}
