/*
 * Request for adding one item to a split rule. It names the rule, the receiving user and,
 * optionally, an account code, plus the split fund type, amount, match spec and remark. Every
 * field is public and also has a getter/setter pair, so both routes touch the same value. The
 * @NotNull marks on ruleId, userId, distributionType and distributionValue are Bean Validation
 * constraints and act only when a validator checks the object.
 */
package com.taltevo.pay.split;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.pay.order.DistributionMatchSpec;

import javax.validation.constraints.NotNull;

public class CreateSplitRuleItemCommand extends BizSystemBaseCommand {

    /**
     * Addresses the parent rule, whereas UpdateSplitRuleItemCommand addresses an existing item by
     * itemId.
     */
    @NotNull
    public Long ruleId;
    
    @NotNull
    public Long userId;
    
    /**
     * Optional, unlike userId: it has no constraint, so null passes validation.
     */
    public String accountCode;
    
    /**
     * 分款资金类型
     */
    @NotNull
    public Integer distributionType;
    
    /**
     * 分款金额
     */
    @NotNull
    public Double distributionValue;
    
    /**
     * 分款项匹配定义{@link com.taltevo.pay.order.DistributionMatchSpec}
     */
    public DistributionMatchSpec matchSpec;
    
    /**
     * 分款备注
     */
    public String distributionRemark;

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

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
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

    public DistributionMatchSpec getMatchSpec() {
        return matchSpec;
    }

    public void setMatchSpec(DistributionMatchSpec matchSpec) {
        this.matchSpec = matchSpec;
    }

    public String getDistributionRemark() {
        return distributionRemark;
    }

    public void setDistributionRemark(String distributionRemark) {
        this.distributionRemark = distributionRemark;
    }
}
