/*
 * Describes a named workday rule for an owner: which weekdays are working days, plus explicit
 * lists of holiday and extra workday dates. It is a plain bean whose accessors read and write the
 * public fields directly. The setters store each list by reference, and toString renders the
 * object as JSON via StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PunchWorkdayRuleDTO {
	public Long id;

	public Long ownerId;

	public String ownerType;

	public String name;

	public String description;
	
	/**
	 * Holds Integer weekday values. Their numbering is not defined in this class.
	 */
	@ItemType(Integer.class)
	public List<Integer> workWeekDates;
	
	/**
	 * Holiday and workday entries are Long values whose unit is set by the code that fills them.
	 * This class neither validates nor deduplicates them.
	 */
	@ItemType(Long.class)
	public List<Long> holidays;
	@ItemType(Long.class)
	public List<Long> workdays;
	
	
	public String getDescription() {
		return description;
	}
	public List<Long> getHolidays() {
		return holidays;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public List<Integer> getWorkWeekDates() {
		return workWeekDates;
	}
	public List<Long> getWorkdays() {
		return workdays;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setHolidays(List<Long> holidays) {
		this.holidays = holidays;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setWorkWeekDates(List<Integer> workWeekDates) {
		this.workWeekDates = workWeekDates;
	}
	public void setWorkdays(List<Long> workdays) {
		this.workdays = workdays;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	

}
