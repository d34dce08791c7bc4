/*
 * Request body for taking a member off the job: it holds the detail and organization ids, both
 * marked required for bean validation, optional free-text remarks, and prints itself as JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class LeaveTheJobCommand {
    /**
     * NotNull takes effect only when a javax.validation validator checks the object; the plain
     * setters still accept null.
     */
    @NotNull
    public Long detailId;
    @NotNull
    public Long organizationId;
    public String remarks;


    public Long getDetailId() {
        return detailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
