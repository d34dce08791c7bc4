/*
 * Carries the request for a year status lookup on a site: the site id and rule date (both marked
 * @NotNull), rental type, resource type, price type, package name and scene type and token. Fields
 * are public with plain getters and setters, and toString emits JSON.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FindAutoAssignRentalSiteYearStatusCommand {
    @NotNull
    public Long siteId;
    /**
     * ruleDate is required in the same way as siteId. Its Long value passes through unchanged,
     * with no range or format check here.
     */
    @NotNull
    public Long ruleDate;
    /**日，半日，周，月，年, 1-6六种类型*/
    public Byte rentalType;
    /**MA, PM*/
    public String resourceType;

    /**
     * priceType is an optional Byte and is passed through unchecked.
     */
    public Byte priceType;


    public String packageName;
    /**
     * 场景类型： park_tourist-访客、rentalv2-普通包场
     */
    public String sceneType;

    /**
     * 场景token
     */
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

    /**
     * Renders the command as JSON through StringHelper.toJsonString, covering every field,
     * including sceneToken.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
