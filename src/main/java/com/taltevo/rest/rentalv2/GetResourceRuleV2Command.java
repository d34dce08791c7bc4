/*
 * Holds the keys for a resource rule query: owner id and type, resource type and its numeric id,
 * scene token and scene type, and a source id and type. Every field is public with a plain getter
 * and setter, so callers may set fields directly or through accessors. No field is checked here,
 * so any may be null.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class GetResourceRuleV2Command {
    public Long ownerId;
    public String ownerType;
    public String resourceType;
    // 资源分类
    public Long resourceTypeId;
    public String sceneToken;
    public String sceneType;

    /**
     * No check ties sourceId to sourceType; each is set on its own.
     */
    public Long sourceId;
    public String sourceType;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public String getSceneType() {
        return sceneType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        // Prints through the shared JSON helper rather than the default identity string.
        return StringHelper.toJsonString(this);
    }
}
