/*
 * Carries the ids that place an activity message (owner, category, namespace, organization,
 * module, destination user and post), plus its subject, body and a status byte. Each field is
 * public and also has a getter and setter, so both paths read and write the same value. toString
 * renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityRouterCommand {
    public Long ownerId;
    public Long categoryId;
    /**
     * namespaceId is an Integer, while every other id here is a Long. Mixing the two types up will
     * not compile through the setters.
     */
    public Integer namespaceId;
    public Long organizationId;
    public Long moduleId;
    public Long dstUid;
    public String messageBody;
    public String subject;
    /**
     * status is a boxed Byte, so null means the status was never set, which is distinct from zero.
     * No code in this class links the byte to a particular status enum.
     */
    public Byte status;
    public Long postId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPostId() {
        return postId;
    }

    public Byte getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Delegates to StringHelper, so the output covers whatever fields that helper serializes. This
     * makes the command easy to log in one line.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
