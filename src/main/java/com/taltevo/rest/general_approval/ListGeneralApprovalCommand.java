/*
 * Setter-only filter bean for listing general approvals by owner, module and project, each given
 * as an id plus a string type, with an optional status byte. toString renders JSON through
 * StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class ListGeneralApprovalCommand {
    public Long ownerId;

    public String ownerType;

    public Long moduleId;

    public String moduleType;

    public Long projectId;

    public String projectType;

    /**
     * Byte status with no enum tied to it here; a null is kept and sent as null.
     */
    public Byte status;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
