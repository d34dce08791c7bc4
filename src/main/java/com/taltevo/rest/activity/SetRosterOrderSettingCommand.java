/*
 * Carries a request to set roster order settings: a namespace id, day and hour values, a category
 * id, a resource type id and byte flags. It has the same fields as RosterOrderSettingDTO except
 * time, which this command lacks. It only stores what a caller sets, through public fields or
 * getters and setters, and toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class SetRosterOrderSettingCommand {
    public Integer namespaceId;
    public Integer days;
    public Integer hours;
    public Byte wechatSignup;
    public Byte linkedResource;
    public String resourceTypeId;
    public Long categoryId;
    public Byte needPreview;

    /**
     * This is the only constructor, and every field starts null, so a field the request omits
     * reads back as null rather than a default such as zero.
     */
    public SetRosterOrderSettingCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Byte getLinkedResource() {
        return linkedResource;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getNeedPreview() {
        return needPreview;
    }

    public String getResourceTypeId() {
        return resourceTypeId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public void setLinkedResource(Byte linkedResource) {
        this.linkedResource = linkedResource;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNeedPreview(Byte needPreview) {
        this.needPreview = needPreview;
    }

    public void setResourceTypeId(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
