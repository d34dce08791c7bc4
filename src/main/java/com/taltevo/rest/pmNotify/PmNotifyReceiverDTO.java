/*
 * Groups receivers under one type: receiverType holds a byte code and receivers holds a list of
 * ReceiverName entries. toString gives the JSON form through StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PmNotifyReceiverDTO {
	public Byte receiverType;
	/**
	 * ItemType names ReceiverName as the element class of this list.
	 */
	@ItemType(ReceiverName.class)
	public List<ReceiverName> receivers;
	public Byte getReceiverType() {
		return receiverType;
	}
	public List<ReceiverName> getReceivers() {
		return receivers;
	}
	
	public void setReceiverType(Byte receiverType) {
		this.receiverType = receiverType;
	}
	public void setReceivers(List<ReceiverName> receivers) {
		this.receivers = receivers;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
