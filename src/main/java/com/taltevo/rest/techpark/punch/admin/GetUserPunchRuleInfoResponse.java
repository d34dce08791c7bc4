/*
 * Gathers the information returned about a user's punch rule: operator and owner details, status
 * and naming, counts, identifiers and flags, plus five lists of related rule DTOs. Each field is
 * public and paired with a getter and setter that read or write it directly. toString turns the
 * whole object into JSON through StringHelper. GetUserPunchRuleInfoRestResponse carries an
 * instance of this class as its payload.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchOvertimeRuleDTO;
import com.taltevo.rest.techpark.punch.PunchTimeRuleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class GetUserPunchRuleInfoResponse {
    /**
     * The three operator fields are independent boxed values. None is checked against the others
     * here, so any of them may be null.
     */
    public Long operateTime;
    public String operatorName;
    public Long operatorUid;    
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    /**
     * status, ruleType and chinaHolidayFlag are boxed Byte codes. A null here is distinct from
     * zero, and unboxing a null throws NullPointerException, so readers must check before
     * comparing with a byte.
     */
    public Byte status;
    public String groupName;
    public String currentTimeRuleName;
    /**
     * employeeCount and unSchedulingCount are boxed Integers. Unboxing either one while it is null
     * throws NullPointerException, so check for null before using them in int arithmetic or
     * comparisons.
     */
    public Integer employeeCount;
    public Integer unSchedulingCount;
    /**
     * The field, getter and setter all use the spelling punchOriganizationId. Renaming only one of
     * them would split the property name between field and accessor.
     */
    public Long punchOriganizationId;
    public Long id;
    public Byte ruleType;
    public Byte chinaHolidayFlag;
    @ItemType(value = PunchWiFiDTO.class)
    public List<PunchWiFiDTO> wifis;
    
    @ItemType(value = PunchTimeRuleDTO.class)
    public List<PunchTimeRuleDTO> timeRules;
    
    @ItemType(value = PunchGeoPointDTO.class)
    public List<PunchGeoPointDTO> punchGeoPoints;
    
    @ItemType(value = PunchSpecialDayDTO.class)
    public List<PunchSpecialDayDTO> specialDays;
    
    public List<PunchOvertimeRuleDTO> punchOvertimeRules;
    
    /**
     * The accessors return and store the list references themselves without copying. A caller that
     * modifies a returned list therefore changes this object's contents.
     */
    public Long getOperateTime() {
        return operateTime;
    }
    public String getOperatorName() {
        return operatorName;
    }
    public Long getOperatorUid() {
        return operatorUid;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public String getOwnerType() {
        return ownerType;
    }
    public Byte getStatus() {
        return status;
    }
    public String getGroupName() {
        return groupName;
    }
    public Long getId() {
        return id;
    }
    public String getCurrentTimeRuleName() {
        return currentTimeRuleName;
    }
    public Integer getEmployeeCount() {
        return employeeCount;
    }
    public Integer getUnSchedulingCount() {
        return unSchedulingCount;
    }
    public Long getPunchOriganizationId() {
        return punchOriganizationId;
    }
    public Byte getRuleType() {
        return ruleType;
    }
    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }
    public List<PunchTimeRuleDTO> getTimeRules() {
        return timeRules;
    }
    public List<PunchGeoPointDTO> getPunchGeoPoints() {
        return punchGeoPoints;
    }
    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCurrentTimeRuleName(String currentTimeRuleName) {
        this.currentTimeRuleName = currentTimeRuleName;
    }

    public void setEmployeeCount(Integer employeeCount) {
        this.employeeCount = employeeCount;
    }

    public void setUnSchedulingCount(Integer unSchedulingCount) {
        this.unSchedulingCount = unSchedulingCount;
    }

    public void setPunchOriganizationId(Long punchOriganizationId) {
        this.punchOriganizationId = punchOriganizationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRuleType(Byte ruleType) {
        this.ruleType = ruleType;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }

    public void setTimeRules(List<PunchTimeRuleDTO> timeRules) {
        this.timeRules = timeRules;
    }

    public void setPunchGeoPoints(List<PunchGeoPointDTO> punchGeoPoints) {
        this.punchGeoPoints = punchGeoPoints;
    }

	/**
	 * chinaHolidayFlag, punchOvertimeRules and specialDays get their accessors here, after the
	 * others. They work the same way, as direct reads and writes of the public fields.
	 */
	public Byte getChinaHolidayFlag() {
		return chinaHolidayFlag;
	}
	public void setChinaHolidayFlag(Byte chinaHolidayFlag) {
		this.chinaHolidayFlag = chinaHolidayFlag;
	}
	public List<PunchOvertimeRuleDTO> getPunchOvertimeRules() {
		return punchOvertimeRules;
	}
	public void setPunchOvertimeRules(List<PunchOvertimeRuleDTO> punchOvertimeRules) {
		this.punchOvertimeRules = punchOvertimeRules;
	}
	public List<PunchSpecialDayDTO> getSpecialDays() {
		return specialDays;
	}
	public void setSpecialDays(List<PunchSpecialDayDTO> specialDays) {
		this.specialDays = specialDays;
	}
	
	/**
	 * Hands the whole object, including its five lists, to StringHelper.toJsonString instead of
	 * building the text field by field.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
