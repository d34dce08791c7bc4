/*
 * Carries one invited member's row for a meeting invitation: contact display data, where the
 * member came from, attendance status and any leave request. All fields are public and also
 * exposed through plain getters and setters, so callers may use either. No value is checked or
 * derived here.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingInvitationDTO {
	// 会议邀请 data结构体
	public String	contactAvatar;	//contacts.avatar
	public String	nameByPinYin;	//contacts.nameByPinYin
	public Long	sourceId;	//contact_member.source_id
	public String	sourceName;	//根据sourceType取对应名称
	public String	sourceType;	//参考MeetingMemberSourceType
	/**
	 * Wrapper Byte rather than primitive byte, so an unset status stays null instead of defaulting
	 * to zero; leaveType below behaves the same way.
	 */
	public Byte	attendStatusId;	//参考attendStatus
	public Byte	leaveType;	//请假类型，参考MeetingAskForLeaveType
	public String	leaveTypeName;	//请假类型名称
	public String	askForLeaveReason;//请假原因
	public String getAskForLeaveReason() {
		return askForLeaveReason;
	}
	public Byte getAttendStatusId() {
		return attendStatusId;
	}
	public String getContactAvatar() {
		return contactAvatar;
	}
	public Byte getLeaveType() {
		return leaveType;
	}
	public String getLeaveTypeName() {
		return leaveTypeName;
	}
	public String getNameByPinYin() {
		return nameByPinYin;
	}
	public Long getSourceId() {
		return sourceId;
	}
	public String getSourceName() {
		return sourceName;
	}
	public String getSourceType() {
		return sourceType;
	}
	public void setAskForLeaveReason(String askForLeaveReason) {
		this.askForLeaveReason = askForLeaveReason;
	}
	public void setAttendStatusId(Byte attendStatusId) {
		this.attendStatusId = attendStatusId;
	}
	public void setContactAvatar(String contactAvatar) {
		this.contactAvatar = contactAvatar;
	}
	public void setLeaveType(Byte leaveType) {
		this.leaveType = leaveType;
	}
	public void setLeaveTypeName(String leaveTypeName) {
		this.leaveTypeName = leaveTypeName;
	}
	public void setNameByPinYin(String nameByPinYin) {
		this.nameByPinYin = nameByPinYin;
	}
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	
	/**
	 * Renders the object as JSON through StringHelper, so logging an invitation shows its field
	 * values rather than an identity hash.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
