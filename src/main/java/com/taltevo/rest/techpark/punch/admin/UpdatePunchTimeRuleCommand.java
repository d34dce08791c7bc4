/*
 * Carries an update to a punch time rule: the key id, the owner, an optional target, a name and
 * description, and the clock points of the working day with the day split mode and punches per
 * day. Fields marked @NotNull are enforced only when a Bean Validation validator runs over the
 * object. The getters and setters themselves accept and return null freely. toString renders the
 * command as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdatePunchTimeRuleCommand {
	
	/**
	 * 主键id
	 */
	public Long id;
	
	/**
	 * Owner id and owner type are both required, so a null in either fails validation.
	 */
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	
	/**
	 * targetType is a free string. PunchTargetType.fromCode maps PUNCHGROUP or USER_DETAIL to a
	 * constant and returns null for anything else.
	 */
	public String targetType;
	/**
	 * 主要是EhPunchGroups的Id
	 */
	public Long targetId;
	/**
	 * 规则名称
	 */
	public String name;
	
	/**
	 * 规则描述
	 */
	public String description;
	
	/**
	 * Like the other time points below, startEarlyTime is a required Long.
	 */
	@NotNull
	public Long startEarlyTime;
	/**
	 * 上班时间（程序内部处理跨天，0-23）
	 */
	@NotNull
	public Long startLateTime;
	/**
	 * 下班时间（程序内部处理跨天，0-23）
	 */
	@NotNull
	public Long endEarlyTime;
	/**
	 * 下午上班时间 （程序内部处理跨天，0-23）
	 */
	@NotNull
	public Long afternoonArriveTime;
	/**
	 * 中午下班时间（程序内部处理跨天，0-23）
	 */
	@NotNull
	public Long noonLeaveTime;
	/**
	 * 0 表示当天
	 * 1 程序已经判断为跨天，第二天打卡时间为凌晨0-6点；
	 * 2 程序已经判断为跨天，第二天打卡时间为凌晨6-12点；
	 */
	public Long daySplitTime;
	
	/**
	 * punchTimesPerDay is a Byte, so it only holds values from -128 to 127. It is required, like
	 * the time fields.
	 */
	@NotNull
	public Byte punchTimesPerDay;
	public Long getAfternoonArriveTime() {
		return afternoonArriveTime;
	}
	
	public Long getDaySplitTime() {
		return daySplitTime;
	}

	public String getDescription() {
		return description;
	}

	public Long getEndEarlyTime() {
		return endEarlyTime;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Long getNoonLeaveTime() {
		return noonLeaveTime;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Byte getPunchTimesPerDay() {
		return punchTimesPerDay;
	}
	/**
	 * @return the startEarlyTime
	 */
	public Long getStartEarlyTime() {
		return startEarlyTime;
	}
	public Long getStartLateTime() {
		return startLateTime;
	}
	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setAfternoonArriveTime(Long afternoonArriveTime) {
		this.afternoonArriveTime = afternoonArriveTime;
	}
	public void setDaySplitTime(Long daySplitTime) {
		this.daySplitTime = daySplitTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEndEarlyTime(Long endEarlyTime) {
		this.endEarlyTime = endEarlyTime;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNoonLeaveTime(Long noonLeaveTime) {
		this.noonLeaveTime = noonLeaveTime;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setPunchTimesPerDay(Byte punchTimesPerDay) {
		this.punchTimesPerDay = punchTimesPerDay;
	}
	/**
	 * @param startEarlyTime the startEarlyTime to set
	 */
	public void setStartEarlyTime(Long startEarlyTime) {
		this.startEarlyTime = startEarlyTime;
	}
	public void setStartLateTime(Long startLateTime) {
		this.startLateTime = startLateTime;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
	public String toString() {
		// Serializes every field, nulls included as StringHelper handles them, for logging or
		// display.
		return StringHelper.toJsonString(this);
	}
	



}
