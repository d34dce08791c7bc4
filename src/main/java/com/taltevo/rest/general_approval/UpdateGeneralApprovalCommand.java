/*
 * Carries the values for updating a general approval: its id, name, remark, a list of scope
 * mappings and a support type. Members are public and mirrored by getters and setters, and
 * toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateGeneralApprovalCommand {

    public Long approvalId;
    public String approvalName;
    public String approvalRemark;
    /**
     * ItemType declares GeneralApprovalScopeMapDTO as the element type of scopes.
     */
    @ItemType(GeneralApprovalScopeMapDTO.class)
    public List<GeneralApprovalScopeMapDTO> scopes;
    /**
     * supportType is a boxed Byte, so it can be left null when no support type is given.
     */
    public Byte supportType;

    public Long getApprovalId() {
        return approvalId;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public List<GeneralApprovalScopeMapDTO> getScopes() {
        return scopes;
    }

    public Byte getSupportType() {
        return supportType;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public void setScopes(List<GeneralApprovalScopeMapDTO> scopes) {
        this.scopes = scopes;
    }

    public void setSupportType(Byte supportType) {
        this.supportType = supportType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
