/*
 * Carries one page of approval rules as a list of ApprovalRuleDTO items, plus the Long anchor for
 * the next page.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>审批规则列表</p>
 */
public class ListApprovalRuleResponse {

    /**
     * <p>下一页</p>
     */
    public Long nextPageAnchor;

    /**
     * <p>审批规则列表</p>
     */
    @ItemType(ApprovalRuleDTO.class)
    public List<ApprovalRuleDTO> approvalRuleList;

    /**
     * The only constructor takes both values, so no no-argument construction exists for this
     * class; either argument may still be null.
     */
    public ListApprovalRuleResponse(Long nextPageAnchor, List<ApprovalRuleDTO> approvalRuleList) {
        super();
        this.nextPageAnchor = nextPageAnchor;
        this.approvalRuleList = approvalRuleList;
    }

    public List<ApprovalRuleDTO> getApprovalRuleList() {
        return approvalRuleList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setApprovalRuleList(List<ApprovalRuleDTO> approvalRuleList) {
        this.approvalRuleList = approvalRuleList;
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
