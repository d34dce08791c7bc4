/*
 * Pairs a charge item name with a numeric token in public, nullable fields, each with a getter and
 * setter. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>chargeItemName: 收费项名称</li>
 * <li>chargeItemToken: 收费项token</li>
 * </ul>
 */
public class ChargeItemDTO {

    public String chargeItemName;
    /**
     * This is a boxed Long rather than a long, so a token that was never set stays null instead of
     * 0.
     */
    public Long chargeItemToken;

    public ChargeItemDTO() {
    }

    public String getChargeItemName() {
        return this.chargeItemName;
    }

    public Long getChargeItemToken() {
        return this.chargeItemToken;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public void setChargeItemToken(Long chargeItemToken) {
        this.chargeItemToken = chargeItemToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
