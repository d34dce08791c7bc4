/*
 * Holds a start day and an end day as two strings; the class neither parses them nor checks that
 * the start comes before the end.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class AddPunchLogShouldPunchTimeCommand {
	public String startDayString;
	public String endDayString;
	
	public String getEndDayString() {
		return endDayString;
	}
	public String getStartDayString() {
		return startDayString;
	}
	public void setEndDayString(String endDayString) {
		this.endDayString = endDayString;
	}
	public void setStartDayString(String startDayString) {
		this.startDayString = startDayString;
	}
	
	/**
	 * Delegates to StringHelper.toJsonString on the whole command.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
