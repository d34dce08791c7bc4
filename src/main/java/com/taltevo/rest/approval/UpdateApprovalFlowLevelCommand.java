/*
 * Carries the approvers for one level of one approval flow, scoped by namespace id and by owner
 * type and owner id. The users come as a list of ApprovalUser. No field is validated here, so each
 * may be null.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateApprovalFlowLevelCommand {

    public Integer namespaceId;

    /** 本地资源类型 */
    public String ownerType;

    /** 本地资源ID */
    public Long ownerId;

    public Long flowId;

    /**
     * A Byte wrapper, so it holds values from -128 to 127, or null when omitted.
     */
    public Byte level;

    /**
     * Names ApprovalUser, the same class as the list's element type; keep the two matching if the
     * element type changes.
     */
    @ItemType(ApprovalUser.class)
    public List<ApprovalUser> approvalUserList;

    /**
     * Returns the stored list reference itself, so a caller's edits change this command's content.
     */
    public List<ApprovalUser> getApprovalUserList() {
        return approvalUserList;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Byte getLevel() {
        return level;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setApprovalUserList(List<ApprovalUser> approvalUserList) {
        this.approvalUserList = approvalUserList;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
