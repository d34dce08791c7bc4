/*
 * Holds the lookup keys for one warehouse request: the owner type, owner id and community, plus a
 * request id and a flow case id. All are boxed and null until set, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class FindRequestCommand {
	public String ownerType;
	public Long ownerId;
	public Long communityId;
	
	//ID
	public Long requestId;
	/**
	 * A second key beside requestId. Nothing here requires either key or checks that the two
	 * agree.
	 */
	public Long flowCaseId;
	
	
	public String getOwnerType() {
		return ownerType;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public Long getRequestId() {
		return requestId;
	}
	public Long getFlowCaseId() {
		return flowCaseId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
	public void setFlowCaseId(Long flowCaseId) {
		this.flowCaseId = flowCaseId;
	}
	
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
