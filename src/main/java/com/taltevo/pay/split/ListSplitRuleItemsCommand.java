/*
 * Request naming the split rule whose items are to be listed; ruleId is required under Bean
 * Validation.
 */
package com.taltevo.pay.split;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class ListSplitRuleItemsCommand extends BizSystemBaseCommand {

    @NotNull
    public Long ruleId;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }
}
