/*
 * Input for a month view of one site, keyed by ruleDate. siteId and ruleDate are required through
 * @NotNull, and the resource, rental, price, package and scene fields are optional and null when
 * absent. Fields are public, with getters and setters that only read or assign them.
 */
package com.taltevo.rest.rentalv2;

import javax.validation.constraints.NotNull;

/**
 * <p>根据ruleDate查询一个月内各天是否允许预约</p>
 */
public class FindAutoAssignRentalSiteMonthStatusByWeekCommand {

    @NotNull
    public Long siteId;

    public String resourceType;

    public Byte rentalType;

    /**
     * The field set matches the single-day and month commands exactly, with only the declaration
     * order differing, so values can be copied field for field between them.
     */
    @NotNull
    public Long ruleDate;

    public Byte priceType;

    public String packageName;

    public String sceneType;

    public String sceneToken;

    public String getPackageName() {
        return packageName;
    }

    public Byte getPriceType() {
        return priceType;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public String getSceneType() {
        return sceneType;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * No toString override follows, so printing this command gives Object's class-name-and-hash
     * form instead of going through StringHelper.toJsonString as the sibling commands do.
     */
    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

}
