/*
 * Holds the input for creating a policy: the namespace and owner (type plus id) it belongs to, its
 * title, outline and content text, and the category ids to attach. Fields are public and mirrored
 * by getters and setters. Unlike GetPolicyAgentRuleCommand, no field carries a validation
 * annotation, and nothing here checks for null or empty values.
 */
package com.taltevo.rest.policy;

import java.util.List;

public class CreatePolicyCommand {

    public Integer namespaceId;

    public String ownerType;
    
    public Long ownerId;

    public String title;

    public String outline;

    public String content;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show here; null
     * and an empty list are both possible.
     */
    public List<Long> categoryIds;

    public CreatePolicyCommand() {
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public String getContent() {
        return content;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOutline() {
        return outline;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
