/*
 * Carries the fields for changing an existing approval setting, chosen by id. It holds only a new
 * name, form origin and status, and has no module, owner or project fields.
 */
package com.taltevo.rest.community_approve;

public class UpdateCommunityApproveCommand {
    //审批设置名称
    public String approveName;
    //审批form_origin_id
    public Long formOriginId;
    //审批id
    public Long id;
    /**
     * 审批状态，0：删除，1：无效，2：有效
     * @see {@link com.taltevo.rest.community_approve.CommunityApproveStatus}
     *
     */
    public Byte status;

    public String getApproveName() {
        return approveName;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * There is no range check, so null or codes other than 0, 1 and 2 are kept as given.
     * CommunityApproveStatus.fromCode maps any other code to null.
     */
    public void setStatus(Byte status) {
        this.status = status;
    }
}
