/*
 * Carries the parameters of a request for predefined parameters: a module given by type and ID, a
 * node type, a flow step type, an entity type, and an owning organization given by type and ID.
 * Every field is public and may be null. The accessors store and return values unchanged, and
 * nothing here checks or defaults them, so any required combination must be enforced by the code
 * that receives the command.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class ListPredefinedParamCommand {
    /*模块类型*/
    public String moduleType;
    /*模块ID*/
    public Long moduleId;
    /*节点类型*/
    public String nodeType;
    /*流程步骤类型*/
    public String flowStepType;
    /*实体类型*/
    public String entityType;
    /*所属组织类型*/
    public String ownerType;
    /*所属组织ID*/
    public Long ownerId;

    public String getEntityType() {
        return entityType;
    }

    public String getFlowStepType() {
        return flowStepType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getNodeType() {
        return nodeType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFlowStepType(String flowStepType) {
        this.flowStepType = flowStepType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Serialization goes through StringHelper.toJsonString, so a field added to this class shows
     * up in the text without any change to this method.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
