/*
 * Holds the request input for adding a comment: a news token, the owner scope as a type and id,
 * and an optional body with attachments. Required fields are marked @NotNull, which takes effect
 * only when a Bean Validation validator checks the object, so content, contentType and attachments
 * may all stay null. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.news;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class AddNewsCommentCommand {
    @NotNull
    public String newsToken;
    
    public String content;
    
    public String contentType;
    
    /**
     * ItemType names AttachmentDescriptor as the element class of this list, which the generic
     * type alone does not keep at run time.
     */
    @ItemType(AttachmentDescriptor.class)
    public List<AttachmentDescriptor> attachments;
    
    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;
    
    public AddNewsCommentCommand() {
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
