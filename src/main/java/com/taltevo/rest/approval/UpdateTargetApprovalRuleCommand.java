/*
 * Sets the rule-to-flow mappings for one target inside an owner scene. Owner type and owner id are
 * marked @NotNull for bean validation. targetType and targetId pick the target, and
 * ruleFlowMapList carries RuleFlowMap entries.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateTargetApprovalRuleCommand {

    /** 应用运行的场景(企业、小区) */
    @NotNull
    public String ownerType;

    /** 应用所属的场景ID(企业ID、小区ID) */
    @NotNull
    public Long ownerId;

    /** 基于targetType选择具体的对象 */
    public Long targetId;

    /** 目标类型 */
    public String targetType;

    /** 规则列表*/
    @ItemType(RuleFlowMap.class)
    public List<RuleFlowMap> ruleFlowMapList;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Returns the list reference held by the field, not a copy, so changes made through it alter
     * this command.
     */
    public List<RuleFlowMap> getRuleFlowMapList() {
        return ruleFlowMapList;
    }

    /**
     * Neither target field has a validation annotation, so both may be null even after validation
     * passes.
     */
    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRuleFlowMapList(List<RuleFlowMap> ruleFlowMapList) {
        this.ruleFlowMapList = ruleFlowMapList;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
