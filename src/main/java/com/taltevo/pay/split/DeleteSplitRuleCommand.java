/*
 * Request naming one split rule by id for deletion; ruleId is required only when Bean Validation
 * runs.
 */
package com.taltevo.pay.split;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class DeleteSplitRuleCommand extends BizSystemBaseCommand {
    
    @NotNull
    public Long ruleId;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }
}
