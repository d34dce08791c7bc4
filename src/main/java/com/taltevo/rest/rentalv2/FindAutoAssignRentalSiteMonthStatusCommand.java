/*
 * Request for a site's month-level status. siteId and ruleDate are marked @NotNull, and the
 * resource, price, rental, package and scene fields are optional. Values sit in public fields
 * mirrored by getters and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>根据ruleDate查询这个月内天可用状态</p>
 */
public class FindAutoAssignRentalSiteMonthStatusCommand {

    @NotNull
    public Long siteId;

    public String resourceType;

    /**
     * ruleDate is a raw Long, and this class fixes neither its unit nor its time zone, so the code
     * that fills it and the code that reads it must use the same convention.
     */
    @NotNull
    public Long ruleDate;

    public Byte priceType;

    public Byte rentalType;

    public String packageName;

    /**
     * sceneType and sceneToken carry no validation annotations, so null or empty values are passed
     * on exactly as given.
     */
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

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
