/*
 * Describes one policy as sent in responses: its id, namespace and owner scope, title, outline and
 * content, a priority, and the category ids it belongs to. It adds id and priority to the fields
 * of CreatePolicyCommand. All fields are public, nullable and paired with getters and setters.
 */
package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PolicyDTO {

    public Long id;

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public String title;

    public String outline;

    public String content;

    /**
     * Boxed Long, so a policy without a priority holds null; this class does no ordering by it.
     */
    public Long priority;

    public List<Long> categoryIds;

    public PolicyDTO() {

    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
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

    public Long getPriority() {
        return priority;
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

    public void setId(Long id) {
        this.id = id;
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

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Renders through StringHelper.toJsonString(this), so log output depends on that helper rather
     * than on Object's class-and-hash form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
