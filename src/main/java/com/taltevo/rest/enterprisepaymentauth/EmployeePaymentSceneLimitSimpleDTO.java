/*
 * Pairs a business scene app, by id and display name, with its monthly limit.
 * BatchCreateOrUpdateEmployeePaymentLimitCommand carries a list of these. It is a plain holder
 * with public fields, accessors and a JSON toString.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class EmployeePaymentSceneLimitSimpleDTO {
    /**
     * app名称
     */
    public String sceneAppName;

    /**
     * app Id
     */
    public Long sceneAppId;

    /**
     * 月限额，null表示无限额
     */
    public BigDecimal limitAmount;

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public Long getSceneAppId() {
        return sceneAppId;
    }

    public String getSceneAppName() {
        return sceneAppName;
    }

    /**
     * A null amount means unlimited, so it must not be replaced by zero.
     */
    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setSceneAppId(Long sceneAppId) {
        this.sceneAppId = sceneAppId;
    }

    public void setSceneAppName(String sceneAppName) {
        this.sceneAppName = sceneAppName;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
