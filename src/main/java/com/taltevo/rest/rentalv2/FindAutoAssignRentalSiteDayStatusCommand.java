/*
 * Request holder for a single-day status lookup on one site. siteId and ruleDate carry @NotNull,
 * while the resource, price, rental, package and scene fields are optional and stay null when the
 * caller omits them. Every field is public and is mirrored by a getter and setter that only read
 * or assign it.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>根据ruleDate查询一天的可用状态</p>
 */
public class FindAutoAssignRentalSiteDayStatusCommand {

    public String resourceType;

    /**
     * ruleDate is a raw Long and no unit or time zone is declared here, so its meaning rests on
     * the code that fills and reads this command.
     */
    @NotNull
    public Long ruleDate;

    /**
     * priceType and rentalType are boxed Byte codes, so an absent value is null and stays distinct
     * from a sent zero.
     */
    public Byte priceType;

    @NotNull
    public Long siteId;

    public Byte rentalType;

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

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
