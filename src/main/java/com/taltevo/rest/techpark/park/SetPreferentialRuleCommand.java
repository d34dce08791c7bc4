/*
 * Command that sets a preferential rule for an owner, given by id and type, with a count and a
 * start and end time. Every field except the type is a boxed Long.
 */
package com.taltevo.rest.techpark.park;

public class SetPreferentialRuleCommand {

	public Long ownerId;
	public String ownerType;
	
	/**
	 * The getter and setter names derive from beforeNember, so renaming the field changes the
	 * property name that callers see.
	 */
	public Long beforeNember;
	
	/**
	 * startTime and endTime are plain Long values. This class checks neither their unit nor their
	 * order.
	 */
	public Long startTime;
	public Long endTime;
	
	public Long getBeforeNember() {
		return beforeNember;
	}
	public Long getEndTime() {
		return endTime;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setBeforeNember(Long beforeNember) {
		this.beforeNember = beforeNember;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	
	
}
