/*
 * Transfer object for one notification setting: mode, tick in minutes, notification type, repeat
 * id and type, and a list of receiver groups. The Byte fields carry codes that the fromCode
 * methods, such as PmNotifyMode.fromCode, decode, returning null for unknown values. The accessors
 * read and write the public fields with no checks, and toString serialises the object to JSON
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PmNotifyParamDTO {
	public Long id;
	public Byte notifyMode;
	public Integer notifyTickMinutes;
	public Byte notifyType;
	/**
	 * ItemType names PmNotifyReceiverDTO as the element class of the receivers list.
	 */
	@ItemType(PmNotifyReceiverDTO.class)
	public List<PmNotifyReceiverDTO> receivers;
	public Long repeatId;
	public Byte repeatType;
	public Long getId() {
		return id;
	}
	public Byte getNotifyMode() {
		return notifyMode;
	}
	public Integer getNotifyTickMinutes() {
		return notifyTickMinutes;
	}
	public Byte getNotifyType() {
		return notifyType;
	}
	public List<PmNotifyReceiverDTO> getReceivers() {
		return receivers;
	}
	public Long getRepeatId() {
		return repeatId;
	}
	public Byte getRepeatType() {
		return repeatType;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNotifyMode(Byte notifyMode) {
		this.notifyMode = notifyMode;
	}
	public void setNotifyTickMinutes(Integer notifyTickMinutes) {
		this.notifyTickMinutes = notifyTickMinutes;
	}
	public void setNotifyType(Byte notifyType) {
		this.notifyType = notifyType;
	}
	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through this object.
	 */
	public void setReceivers(List<PmNotifyReceiverDTO> receivers) {
		this.receivers = receivers;
	}
	public void setRepeatId(Long repeatId) {
		this.repeatId = repeatId;
	}
	public void setRepeatType(Byte repeatType) {
		this.repeatType = repeatType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
