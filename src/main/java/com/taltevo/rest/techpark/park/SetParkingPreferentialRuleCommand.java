/*
 * Command that sets a parking preferential rule from a range and a start and end time, all kept as
 * strings.
 */
package com.taltevo.rest.techpark.park;

import com.taltevo.util.StringHelper;

public class SetParkingPreferentialRuleCommand {
	
	public String endTime;
	public String range;
	public String startTime;
	public String getEndTime() {
		return endTime;
	}
	public String getRange() {
		return range;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * toString renders the object as JSON through StringHelper instead of the default
	 * class-name-and-hash form.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
