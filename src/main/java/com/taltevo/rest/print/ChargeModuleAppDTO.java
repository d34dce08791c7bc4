/*
 * Pairs a charge app name with a numeric token in public, nullable fields, each with a getter and
 * setter. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>chargeAppName: 收费应用名称</li>
 * <li>chargeAppToken: 收费应用token</li>
 * </ul>
 */
public class ChargeModuleAppDTO {

    public String chargeAppName;
    /**
     * This is a boxed Long rather than a long, so a token that was never set stays null instead of
     * 0.
     */
    public Long chargeAppToken;

    public ChargeModuleAppDTO() {
    }

    public String getChargeAppName() {
        return this.chargeAppName;
    }

    public Long getChargeAppToken() {
        return this.chargeAppToken;
    }

    public void setChargeAppName(String chargeAppName) {
        this.chargeAppName = chargeAppName;
    }

    public void setChargeAppToken(Long chargeAppToken) {
        this.chargeAppToken = chargeAppToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
