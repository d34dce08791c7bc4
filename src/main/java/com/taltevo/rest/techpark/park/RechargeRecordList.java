/*
 * One page of recharge records, together with the anchor a caller passes back to fetch the
 * following page.
 */
package com.taltevo.rest.techpark.park;

import com.taltevo.discover.ItemType;

import java.util.List;

public class RechargeRecordList {

	public Long nextPageAnchor;
	/**
	 * ItemType records the element class of the list next to its generic declaration.
	 */
	@ItemType(RechargeRecordDTO.class)
	public List<RechargeRecordDTO> rechargeRecord;
	
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public List<RechargeRecordDTO> getRechargeRecord() {
		return rechargeRecord;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setRechargeRecord(List<RechargeRecordDTO> rechargeRecord) {
		this.rechargeRecord = rechargeRecord;
	}
	
	
	
}
