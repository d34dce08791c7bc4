/*
 * Request for changing one split rule item, addressed by itemId rather than by rule. It has the
 * same user, split type, amount, match spec and remark fields as the create command, but no
 * accountCode. The @NotNull marks on itemId, userId, distributionType and distributionValue are
 * enforced only when a validator runs.
 */
package com.taltevo.pay.split;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.pay.order.DistributionMatchSpec;

import javax.validation.constraints.NotNull;

public class UpdateSplitRuleItemCommand extends BizSystemBaseCommand {

    /**
     * Identifies the item to change, in the same Long form as SplitRuleItemDTO.id.
     */
    @NotNull
    public Long itemId;
    
    /**
     * Required again on update under Bean Validation, so a caller changing only the amount still
     * has to send the user.
     */
    @NotNull
    public Long userId;
    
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
     * 分款项匹配定义 {@link com.taltevo.pay.order.DistributionMatchSpec}
     */
    public DistributionMatchSpec matchSpec;
    
    /**
     * 分款备注 
     */
    public String distributionRemark;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
