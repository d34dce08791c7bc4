/*
 * Carries the input for creating an account under an organization. organizationId and accountPhone
 * are @NotNull. accountName and assignmentId are optional and may be null. toString serializes all
 * four fields to JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateOrganizationAccountCommand {

    @NotNull
    public Long organizationId;

    public String accountName;

    @NotNull
    public String accountPhone;
    

    /**
     * Optional; it stays null when the caller omits it, so the caller must check it before use.
     */
    public Long assignmentId;

    
    public String getAccountName() {
        return accountName;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public Long getAssignmentId() {
        return assignmentId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAssignmentId(Long assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
