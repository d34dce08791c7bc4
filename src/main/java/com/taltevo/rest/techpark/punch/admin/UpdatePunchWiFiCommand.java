/*
 * Carries the owner, an optional target, and the SSID and MAC address of a Wi-Fi network accepted
 * for punching, as public fields with plain accessors. Unlike PunchWiFiDTO, it holds no id or time
 * zone, and its setters store values as given without normalization. toString renders the command
 * as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

/**
 * PunchWiFis 的记录   targetType 为PUNCH_GROUP  PUNCH_RULE
 */
public class UpdatePunchWiFiCommand {

    /**
     * No validation annotation applies to ownerType here, so null is accepted.
     */
    public String ownerType;
    


	/**
     * 组织架构 id 如果是范围项目将存对应的id 如果是全部门将存为 0
     */
    public Long ownerId;

    /**
     * 目标，用于范围项目中 暂时不传PUNCH_GROUP  PUNCH_RULE部门
     */
    public String targetType;

    /**
     * 目标id，用于范围项目中
     */
    public Long targetId;

    /**
     * wifiname
     * 符合规则的 wifi名称
     */
    public String ssid;

    /**
     * mac
     * 符合规则的 物理地址
     */
    public String macAddress;
	public String getMacAddress() {
		return macAddress;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public String getSsid() {
		return ssid;
	}


	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
