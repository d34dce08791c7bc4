/*
 * Carries a remind's owner, optional id, description, plan date and time, category, remind type
 * and status; all fields are public, the setters only assign, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request to create a remind, or change it when id is set.
 */
public class CreateOrUpdateRemindCommand {

    public Long ownerId;

    /**
     * A boxed Long, so an unset id stays null instead of 0.
     */
    public Long id;

    public String planDescription;

    /**
     * planDate and planTime are separate Long values; nothing here combines them or checks that
     * both are set.
     */
    public Long planDate;

    public Long planTime;

    public Long remindCategoryId;

    /**
     * Same Integer type as remindTypeId in RemindSettingDTO, the entries GetRemindSettingsResponse
     * lists.
     */
    public Integer remindTypeId;

    /**
     * Written through the public field or setStatus; a nullable Byte, the same width as
     * RemindStatus codes.
     */
    public Byte status;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
