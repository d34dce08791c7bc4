/*
 * Pairs a nullable Integer remindTypeId with its display string; RemindDTO and
 * CreateOrUpdateRemindCommand carry the same Integer remindTypeId, and nothing here checks the
 * name against the id.
 */
package com.taltevo.rest.remind;

/**
 * One remind time setting (for example "on time" or "a day before").
 */
public class RemindSettingDTO {

    public Integer remindTypeId;

    public String remindDisplayName;

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }
}
