/*
 * Holds one employee's row within a scheduling month: the user id, a display name and a list of
 * schedule strings. It has plain accessors, and toString gives JSON output.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PunchSchedulingEmployeeDTO {
	/**
	 * 用户id
	 */
	public Long userId;
	/**
	 * 用户名称
	 */
	public String contactName;
	/**
	 * Records the element type of the list for runtime handling. The schedule strings themselves
	 * are not parsed or checked here.
	 */
	@ItemType(String.class)
	public List<String> daySchedulings;


	public String getContactName() {
		return contactName;
	}
	public List<String> getDaySchedulings() {
		return daySchedulings;
	}
	public Long getUserId() {
		return userId;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setDaySchedulings(List<String> daySchedulings) {
		this.daySchedulings = daySchedulings;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
