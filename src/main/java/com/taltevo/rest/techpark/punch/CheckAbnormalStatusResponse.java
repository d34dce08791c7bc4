/*
 * Reports an abnormal status together with the owner and source it belongs to, an approval route
 * and a form flag, all as public mutable fields. toString delegates to StringHelper.toJsonString
 * on the whole object.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class CheckAbnormalStatusResponse {
	/**
	 * ownerId and ownerType form an id-plus-type pair, as do sourceId and sourceType; nothing here
	 * checks that both halves of a pair are set.
	 */
	public Long   ownerId;
	public String ownerType;
	public Long   sourceId;
	public String sourceType;
	public String approvalRoute;
	public String formFlag;
	/**
	 * Boxed Byte, so it stays null when never set, unlike a primitive byte that would default to
	 * 0.
	 */
	public Byte abnormalStatus;
	
	public Byte getAbnormalStatus() {
		return abnormalStatus;
	}
	public String getApprovalRoute() {
		return approvalRoute;
	}
	public String getFormFlag() {
		return formFlag;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getSourceId() {
		return sourceId;
	}
	public String getSourceType() {
		return sourceType;
	}
	public void setAbnormalStatus(Byte abnormalStatus) {
		this.abnormalStatus = abnormalStatus;
	}
	public void setApprovalRoute(String approvalRoute) {
		this.approvalRoute = approvalRoute;
	}
	public void setFormFlag(String formFlag) {
		this.formFlag = formFlag;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
