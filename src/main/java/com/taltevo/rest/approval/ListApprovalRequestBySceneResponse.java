/*
 * Holds one page of brief approval requests listed by scene, plus nextPageAnchor for the following
 * page. It uses the same anchor-then-list constructor shape as ListApprovalFlowResponse. @ItemType
 * names the element class, and toString renders JSON.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalRequestBySceneResponse {

	@ItemType(BriefApprovalRequestDTO.class)
	public List<BriefApprovalRequestDTO> approvalRequestList;

	public Long nextPageAnchor;

	/**
	 * This is the only constructor; both arguments are stored exactly as given, including null.
	 */
	public ListApprovalRequestBySceneResponse(Long nextPageAnchor,
			List<BriefApprovalRequestDTO> approvalRequestList) {
		super();
		this.nextPageAnchor = nextPageAnchor;
		this.approvalRequestList = approvalRequestList;
	}

	public List<BriefApprovalRequestDTO> getApprovalRequestList() {
		return approvalRequestList;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setApprovalRequestList(List<BriefApprovalRequestDTO> approvalRequestList) {
		this.approvalRequestList = approvalRequestList;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
