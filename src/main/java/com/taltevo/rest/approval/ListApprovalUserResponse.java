/*
 * Carries one page of approval users as a list of ApprovalUserDTO items, plus the Long anchor for
 * the next page.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>审批人员列表</p>
 */
public class ListApprovalUserResponse {

    /**
     * <p>下一页</p>
     */
    public Long nextPageAnchor;

    /**
     * <p>审批人员列表</p>
     */
    @ItemType(ApprovalUserDTO.class)
    public List<ApprovalUserDTO> approvalUserList;

    /**
     * The only constructor takes both values, so no no-argument construction exists for this
     * class; either argument may still be null.
     */
    public ListApprovalUserResponse(Long nextPageAnchor, List<ApprovalUserDTO> approvalUserList) {
        super();
        this.nextPageAnchor = nextPageAnchor;
        this.approvalUserList = approvalUserList;
    }

    public List<ApprovalUserDTO> getApprovalUserList() {
        return approvalUserList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setApprovalUserList(List<ApprovalUserDTO> approvalUserList) {
        this.approvalUserList = approvalUserList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    /**
     * The text form comes from StringHelper.toJsonString applied to the whole object, so every
     * public field added here can appear in it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
