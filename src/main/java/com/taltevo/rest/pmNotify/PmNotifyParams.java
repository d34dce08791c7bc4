/*
 * Holds one notification configuration, the element type of SetPmNotifyParamsCommand.params. Next
 * to the fields it shares with PmNotifyParamDTO, it adds namespace, community and status, and its
 * receivers are PmNotifyReceiver rather than PmNotifyReceiverDTO entries. Every field is boxed, so
 * any of them may be null when absent. The setters store values exactly as given, and toString
 * serialises the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>namespaceId: 园区Id</li>
 * <li>communityId: 小区Id</li>
 * <li>id: 配置Id</li>
 * <li>notifyMode: 通知方式, 参考{@link com.taltevo.rest.pmNotify.PmNotifyMode}</li>
 * <li>notifyTickMinutes: 通知间隔</li>
 * <li>notifyType: 通知类型, 参考{@link com.taltevo.rest.pmNotify.PmNotifyType}</li>
 * <li>receivers: 配置的接收人,  参考{@link com.taltevo.rest.pmNotify.PmNotifyReceiver} </li>
 * <li>repeatId:  重复频次Id</li>
 * <li>repeatType: 重复类型, 参考{@link com.taltevo.rest.pmNotify.PmNotifyRepeatType}</li>
 * <li>status:  配置状态, 参考{@link com.taltevo.rest.pmNotify.PmNotifyConfigurationStatus}</li>
 * </ul>
 */
public class PmNotifyParams {
	public Long communityId;
	public Long id;
	public Integer namespaceId;
	public Byte notifyMode;
	public Integer notifyTickMinutes;
	public Byte notifyType;
	/**
	 * ItemType names PmNotifyReceiver, not PmNotifyReceiverDTO, as the element class of this list.
	 */
	@ItemType(PmNotifyReceiver.class)
	public List<PmNotifyReceiver> receivers;
	public Long repeatId;
	public Byte repeatType;
	public Byte status;
	public Long getCommunityId() {
		return communityId;
	}
	public Long getId() {
		return id;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	/**
	 * Returns the raw code; PmNotifyMode.fromCode maps 0 to MESSAGE and 1 to SMS, and maps null or
	 * anything else to null.
	 */
	public Byte getNotifyMode() {
		return notifyMode;
	}
	public Integer getNotifyTickMinutes() {
		return notifyTickMinutes;
	}
	/**
	 * Returns the raw code; PmNotifyType.fromCode maps 0, 1 and 2 to BEFORE_START, BEFORE_DELAY
	 * and AFTER_DELAY, and maps other values to null.
	 */
	public Byte getNotifyType() {
		return notifyType;
	}
	public List<PmNotifyReceiver> getReceivers() {
		return receivers;
	}
	public Long getRepeatId() {
		return repeatId;
	}
	/**
	 * PmNotifyRepeatType.fromCode maps this code, 0 to ONCE and 1 to REPEAT.
	 */
	public Byte getRepeatType() {
		return repeatType;
	}
	/**
	 * Returns the raw code; PmNotifyConfigurationStatus.fromCode maps 0 to INVAILD and 1 to VAILD.
	 */
	public Byte getStatus() {
		return status;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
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
	public void setReceivers(List<PmNotifyReceiver> receivers) {
		this.receivers = receivers;
	}
	public void setRepeatId(Long repeatId) {
		this.repeatId = repeatId;
	}
	public void setRepeatType(Byte repeatType) {
		this.repeatType = repeatType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	 
	
	
}
