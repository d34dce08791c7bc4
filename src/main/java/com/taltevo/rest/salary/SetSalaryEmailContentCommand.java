/*
 * Carries a request to set the email text for one salary group, identified together with its owner
 * type and ID. It is filled either through the empty constructor and setters or all at once
 * through the four-argument constructor, and toString gives JSON.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class SetSalaryEmailContentCommand {

    public String ownerType;
    public Long ownerId;

    public Long salaryGroupId;

    public String emailContent;

    public SetSalaryEmailContentCommand() {
    }

    public String getEmailContent() {
        return emailContent;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSalaryGroupId() {
        return salaryGroupId;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSalaryGroupId(Long salaryGroupId) {
        this.salaryGroupId = salaryGroupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * The order is owner type, owner ID, salary group ID, then content, and the two Long IDs can
     * be swapped without a compile error.
     */
    public SetSalaryEmailContentCommand(String ownerType, Long ownerId, Long salaryGroupId, String emailContent) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.salaryGroupId = salaryGroupId;
        this.emailContent = emailContent;
    }
}
