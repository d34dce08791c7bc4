/*
 * Collects the parameters for a month-by-week status lookup of a rental site. Only ruleDate and
 * siteId are marked @NotNull. The remaining fields are optional nullable filters and context
 * values. The class has no toString override.
 */
package com.taltevo.rest.rentalv2;

import javax.validation.constraints.NotNull;

public class FindRentalSiteMonthStatusByWeekCommand {
    public String packageName;
    public Byte priceType;
    public Byte rentalType;
    public String resourceType;

    @NotNull
    public Long ruleDate;

    /**
     * An optional string, carried alongside sceneType without any checks in this class.
     */
    public String sceneToken;

    public String sceneType;

    /**
     * Required in the same way as ruleDate: a validator reports a null siteId, while direct field
     * assignment does not.
     */
    @NotNull
    public Long siteId;

    /**
     * Leaves both required fields null, so validation fails until they are set.
     */
    public FindRentalSiteMonthStatusByWeekCommand() {
    }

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
}
