/*
 * Requests a signup order for an activity with an owner id, a pay price and a client app name, all
 * public fields with accessors.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

public class CreateSignupOrderV3Command {

    public Long activityId;

    public Long ownerId;

    /**
     * BigDecimal keeps the price exact, but scale is not fixed here, so 9.9 and 9.90 compare
     * unequal under equals while compareTo returns 0.
     */
    public BigDecimal payPrice;

    public String clientAppName;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
