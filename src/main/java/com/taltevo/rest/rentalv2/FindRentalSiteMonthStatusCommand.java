/*
 * Carries a request for one rental site's booking status over a month. The site and a reference
 * date are required, and the other fields optionally narrow the query by booking type, payment
 * mode, purpose, scene and resource type. Each field is public and also has a getter and setter,
 * so callers may use either form. toString gives JSON text for logging.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FindRentalSiteMonthStatusCommand {

    @NotNull
    public Long   siteId;
    /**
     * The reference date is a boxed Long whose unit is not stated in this class, so producer and
     * consumer must agree on how it is encoded.
     */
    @NotNull
    public Long   ruleDate;

    /**
     * 预约类型
     */
    public Byte   rentalType;

    /**
     * 支付方式 在线或离线 1 在线，2 离线
     */
    public Byte   priceType;

    /** 预约目的 */
    public String packageName;

    /** 场景号 */
    public String sceneToken;

    /** 场景 */
    public String sceneType;

    /** 资源类型 */
    public String resourceType;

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
        // Returns the JSON text that StringHelper builds for this object, so logs show the field
        // values instead of the default class name and hash.
        return StringHelper.toJsonString(this);
    }

}
