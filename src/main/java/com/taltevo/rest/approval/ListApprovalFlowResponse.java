/*
 * Holds one page of approval flows together with the anchor for fetching the next page. @ItemType
 * records the list's element class, and toString renders JSON. No no-argument constructor is
 * declared, so instances are built with both values at once.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalFlowResponse {
    @ItemType(ApprovalFlowDTO.class)
    public List<ApprovalFlowDTO> approvalFlowList;

    public Long nextPageAnchor;
    
    /**
     * Takes the anchor first and the list second, the reverse of the field order; swapping the
     * arguments will not compile, since their types differ.
     */
    public ListApprovalFlowResponse(Long nextPageAnchor,List<ApprovalFlowDTO> approvalFlowList) {
        super();
        this.nextPageAnchor = nextPageAnchor;
        this.approvalFlowList = approvalFlowList;
    }
    
    public List<ApprovalFlowDTO> getApprovalFlowList() {
        return approvalFlowList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setApprovalFlowList(List<ApprovalFlowDTO> approvalFlowList) {
        this.approvalFlowList = approvalFlowList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
