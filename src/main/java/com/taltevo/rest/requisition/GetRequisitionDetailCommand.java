/*
 * Carries the ids needed to fetch one requisition's detail: the community, the requisition itself
 * and its flow case. Every field is a nullable Long, and none is validated here.
 */
package com.taltevo.rest.requisition;

public class GetRequisitionDetailCommand {
	public Long communityId;
	public Long requisitionId;
    public Long flowCaseId;

	public GetRequisitionDetailCommand() {
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getFlowCaseId() {
		return flowCaseId;
	}

	public Long getRequisitionId() {
		return requisitionId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setFlowCaseId(Long flowCaseId) {
		this.flowCaseId = flowCaseId;
	}

	public void setRequisitionId(Long requisitionId) {
		this.requisitionId = requisitionId;
	}

		
}
