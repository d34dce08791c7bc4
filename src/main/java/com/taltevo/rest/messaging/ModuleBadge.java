/*
 * Holds one module app's badge: app and module ids matching those in ModuleAppObject, the badge
 * type as a raw integer code, and the count.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Unread badge of one module app.
 */
public class ModuleBadge {

    public Long appId;

    public Long moduleId;

    /**
     * This is a raw code, not a BadgeType. BadgeType.fromCode turns 0 into NUMBER_TYPE, 1 into
     * SPOT_TYPE, and anything else or null into null.
     */
    public Integer badgeType;

    /**
     * The count is a boxed Integer, so check it for null before unboxing.
     */
    public Integer countNum;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Integer getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(Integer badgeType) {
        this.badgeType = badgeType;
    }

    public Integer getCountNum() {
        return countNum;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
