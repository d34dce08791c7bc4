/*
 * Holds a pair of Long bounds, rangeStart and rangeEnd. Nothing here checks their order or rejects
 * nulls.
 */
package com.taltevo.rest.rentalv2;

public class RangeDTO {
	public Long rangeEnd;
	public Long rangeStart;
	public Long getRangeEnd() {
		return rangeEnd;
	}
	public Long getRangeStart() {
		return rangeStart;
	}
	public void setRangeEnd(Long rangeEnd) {
		this.rangeEnd = rangeEnd;
	}
	public void setRangeStart(Long rangeStart) {
		this.rangeStart = rangeStart;
	}
	
	
}
