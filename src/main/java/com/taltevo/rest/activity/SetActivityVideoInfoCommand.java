/*
 * Holds the input for setting an activity's video info: activity and namespace ids, a room id, a
 * vid, and two byte codes, state and isContinue, whose values are documented on the fields. Every
 * field is public and also has a getter and setter pair, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class SetActivityVideoInfoCommand {

	public Long activityId;
	public String roomId;
	
	/**
	 * 1:显示阻塞页面 0:正常状态
	 */
	public Byte state;
	
	public String vid;
	
	/**
	 * 是否接续 0 不接续，重新录制，1 接续录制
	 */
	public Byte isContinue;
	
	public Integer namespaceId;
	
	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public Byte getState() {
		return state;
	}

	public void setState(Byte state) {
		this.state = state;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Byte getIsContinue() {
		return isContinue;
	}

	public void setIsContinue(Byte isContinue) {
		this.isContinue = isContinue;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
