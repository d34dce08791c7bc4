/*
 * Collects the filters for exporting punch statistics: an enterprise id, a day range, a keyword, a
 * status and three time values, each paired with its own compare flag. Only enterpriseId carries a
 * constraint; every other field stays null when not supplied. toString serializes the whole
 * command through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportPunchStatisticsCommand {
    /**
     * Each of arriveTime, leaveTime and workTime goes with the compare flag named after it; this
     * class does not interpret the flag bytes.
     */
    public String arriveTime;
    public Byte arriveTimeCompareFlag;
    public String endDay;
    /**
     * Bean Validation rejects a null id only where a validator checks this object; plain setter
     * calls accept null.
     */
    @NotNull
    public Long enterpriseId;
    public String keyword;
    public String leaveTime;
    public Byte leaveTimeCompareFlag;
    /**
     * startDay and endDay are plain strings; no format or order between them is checked here.
     */
    public String startDay;
    public Byte status;
    public String workTime;
    public Byte workTimeCompareFlag;
    
	public String getArriveTime() {
		return arriveTime;
	}
	public Byte getArriveTimeCompareFlag() {
		return arriveTimeCompareFlag;
	}
	public String getEndDay() {
		return endDay;
	}
	public Long getEnterpriseId() {
		return enterpriseId;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getLeaveTime() {
		return leaveTime;
	}
	public Byte getLeaveTimeCompareFlag() {
		return leaveTimeCompareFlag;
	}
	public String getStartDay() {
		return startDay;
	}
	public Byte getStatus() {
		return status;
	}
	public String getWorkTime() {
		return workTime;
	}
	public Byte getWorkTimeCompareFlag() {
		return workTimeCompareFlag;
	}
	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	public void setArriveTimeCompareFlag(Byte arriveTimeCompareFlag) {
		this.arriveTimeCompareFlag = arriveTimeCompareFlag;
	}
	public void setEndDay(String endDay) {
		this.endDay = endDay;
	}
	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}
	public void setLeaveTimeCompareFlag(Byte leaveTimeCompareFlag) {
		this.leaveTimeCompareFlag = leaveTimeCompareFlag;
	}
	public void setStartDay(String startDay) {
		this.startDay = startDay;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	public void setWorkTimeCompareFlag(Byte workTimeCompareFlag) {
		this.workTimeCompareFlag = workTimeCompareFlag;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
