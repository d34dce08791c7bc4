/*
 * Holds a request that sets the monthly limit of one business scene app for a whole organization.
 * It is a plain holder with public fields, accessors and a JSON toString.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreateOrUpdateEnterprisePaymentSceneLimitCommand {
    /**
     * 业务场景id
     */
    public Long sceneAppId;

    /**
     * 月限额，null表示无限额
     */
    public BigDecimal limitAmount;

    /**
     * 企业ID
     */
    public Long organizationId;

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getSceneAppId() {
        return sceneAppId;
    }

    /**
     * Pass null, not zero, to express an unlimited amount, since the two are kept as distinct
     * values.
     */
    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSceneAppId(Long sceneAppId) {
        this.sceneAppId = sceneAppId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
