/*
 * Holds one row linking a bill group rule id to a charging item id and a display name; the fields
 * are public with pass-through accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ListChargingItemsForBillGroupDTO {

    /**
     * Boxed Long, so an unset id is null rather than zero, and the setters accept null without
     * checks.
     */
    public Long billGroupRuleId;
    public Long chargingItemId;
    public String displayName;

    public Long getBillGroupRuleId() {
        return billGroupRuleId;
    }

    public void setBillGroupRuleId(Long billGroupRuleId) {
        this.billGroupRuleId = billGroupRuleId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
