/*
 * Carries filled-in form values for submission against one approval within an organization. values
 * is a list of PostApprovalFormItem entries, and @ItemType states its element class.
 */
package com.taltevo.rest.community_approve;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;

import java.util.List;

public class PostCommunityApproveFormCommand {
    //审批id
    public Long approvalId;
    //俱乐部或公司id
    public Long organizationId;
    //审批表单
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;

    public Long getApprovalId() {
        return approvalId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * The list is kept as given, not copied, so changes made through the caller's reference also
     * show up here.
     */
    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
