/*
 * Carries a roster order setting as plain data: a namespace id, day, hour and time values, a
 * category id, byte flags and a resource type id. Values go in through public fields, setters or
 * one of four constructors that fill growing sets of fields, and come out through getters or the
 * public fields. toString renders the object through StringHelper.toJsonString. Fields that the
 * chosen constructor does not take stay null.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class RosterOrderSettingDTO {
    public Integer namespaceId;
    public Integer days;
    public Integer hours;
    /**
     * time is set only by its setter or a constructor; SetRosterOrderSettingCommand has no
     * matching field.
     */
    public Long time;
    public Byte wechatSignup;
    public Byte linkedResource;
    public String resourceTypeId;
    public Long categoryId;
    public Byte needPreview;

    /**
     * The no-argument constructor leaves every field null, so a caller filling the object field by
     * field must set each value it needs.
     */
    public RosterOrderSettingDTO() {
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

    public Long getTime() {
        return time;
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

    public void setTime(Long time) {
        this.time = time;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets only namespaceId, days, hours and time; categoryId, wechatSignup, linkedResource,
     * resourceTypeId and needPreview stay null.
     */
    public RosterOrderSettingDTO(Integer namespaceId, Integer days, Integer hours, Long time) {
        this.namespaceId = namespaceId;
        this.days = days;
        this.hours = hours;
        this.time = time;
    }

    /**
     * Takes categoryId second, ahead of days, so positional calls must follow this order rather
     * than field order; linkedResource, resourceTypeId and needPreview stay null.
     */
    public RosterOrderSettingDTO(Integer namespaceId, Long categoryId, Integer days, Integer hours, Long time,Byte wechatSignup) {
        this.namespaceId = namespaceId;
        this.days = days;
        this.hours = hours;
        this.time = time;
        this.wechatSignup = wechatSignup;
        this.categoryId = categoryId;
    }

    /**
     * Uses the same leading order as the six-argument form and adds linkedResource and
     * resourceTypeId; only needPreview stays null.
     */
    public RosterOrderSettingDTO(Integer namespaceId, Long categoryId, Integer days, Integer hours, Long time, Byte wechatSignup, Byte linkedResource, String resourceTypeId) {
        this.namespaceId = namespaceId;
        this.categoryId = categoryId;
        this.days = days;
        this.hours = hours;
        this.time = time;
        this.wechatSignup = wechatSignup;
        this.linkedResource = linkedResource;
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * Fills all nine fields and is the only constructor that sets needPreview.
     */
    public RosterOrderSettingDTO(Integer namespaceId, Long categoryId, Integer days, Integer hours, Long time, Byte wechatSignup, Byte linkedResource, String resourceTypeId, Byte needPreview) {
        this.namespaceId = namespaceId;
        this.categoryId = categoryId;
        this.days = days;
        this.hours = hours;
        this.time = time;
        this.wechatSignup = wechatSignup;
        this.linkedResource = linkedResource;
        this.resourceTypeId = resourceTypeId;
        this.needPreview = needPreview;
    }
}
