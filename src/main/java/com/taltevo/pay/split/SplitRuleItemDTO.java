/*
 * Serializable transfer form of a split rule item. It carries the item's own id, the owning rule
 * and user, the account by numeric id, and the split type, value, match spec and remark. No field
 * carries a constraint, so any of them may be null.
 */
package com.taltevo.pay.split;

import com.taltevo.pay.order.DistributionMatchSpec;

import java.io.Serializable;

public class SplitRuleItemDTO implements Serializable {

    /**
     * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    public Long id;
    public Long ruleId;
    public Long userId;
    /**
     * A numeric account id, whereas the create command takes a String accountCode.
     */
    public Long accountId;
    public Integer distributionType;
    public Double distributionValue;
    /**
     * Named distributionMatchSpec here but matchSpec on the create and update commands, so copying
     * between them has to map the field by name.
     */
    public DistributionMatchSpec distributionMatchSpec;
    public String distributionRemark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Integer distributionType) {
        this.distributionType = distributionType;
    }

    public Double getDistributionValue() {
        return distributionValue;
    }

    public void setDistributionValue(Double distributionValue) {
        this.distributionValue = distributionValue;
    }

    public DistributionMatchSpec getDistributionMatchSpec() {
        return distributionMatchSpec;
    }

    public void setDistributionMatchSpec(DistributionMatchSpec distributionMatchSpec) {
        this.distributionMatchSpec = distributionMatchSpec;
    }

    public String getDistributionRemark() {
        return distributionRemark;
    }

    public void setDistributionRemark(String distributionRemark) {
        this.distributionRemark = distributionRemark;
    }
}
