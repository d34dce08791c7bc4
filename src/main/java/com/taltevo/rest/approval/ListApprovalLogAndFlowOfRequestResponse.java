/*
 * Holds a list of log-and-flow entries for an approval request together with a title. The
 * constructor sets only the list, so title stays null unless setTitle is called. @ItemType records
 * the list's element type, and toString serializes everything to JSON.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalLogAndFlowOfRequestResponse {
	
    public String title;

	@ItemType(ApprovalLogAndFlowOfRequestDTO.class)
	public List<ApprovalLogAndFlowOfRequestDTO> approvalLogAndFlowOfRequestList;
    
    /**
     * This is the only constructor, so every instance starts with a list argument, which may
     * itself be null.
     */
    public ListApprovalLogAndFlowOfRequestResponse(List<ApprovalLogAndFlowOfRequestDTO> approvalLogAndFlowOfRequestList) {
        super();
        this.approvalLogAndFlowOfRequestList = approvalLogAndFlowOfRequestList;
    }

	public List<ApprovalLogAndFlowOfRequestDTO> getApprovalLogAndFlowOfRequestList() {
		return approvalLogAndFlowOfRequestList;
	}

	public String getTitle() {
		return title;
	}

    public void setApprovalLogAndFlowOfRequestList(List<ApprovalLogAndFlowOfRequestDTO> approvalLogAndFlowOfRequestList) {
		this.approvalLogAndFlowOfRequestList = approvalLogAndFlowOfRequestList;
	}

    public void setTitle(String title) {
		this.title = title;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
