/*
 * Holds the input for changing a policy: the id of the target plus the same namespace, owner,
 * title, outline, content and categoryIds fields as CreatePolicyCommand. Nothing here tells a
 * field left null apart from one meant to be cleared, so how null is treated depends on the code
 * that reads the command.
 */
package com.taltevo.rest.policy;

import java.util.List;

public class UpdatePolicyCommand {

    public Long id;

    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;

    public String title;

    public String outline;

    public String content;

    /**
     * The setter stores the caller's list itself, so later changes to that list are visible here;
     * null and an empty list remain distinct values.
     */
    public List<Long> categoryIds;

    public UpdatePolicyCommand() {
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

    public void setTitle(String title) {
        this.title = title;
    }

}
