/*
 * Request body for adding a comment. Each field is public and can be set directly or through its
 * setter. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Parameters of the add comment call.
 */
public class AddCommentCommand {

    public String ownerToken;
    public Long parentCommentId;
    public String content;
    /**
     * A plain string rather than the ContentType enum. ContentType.fromCode maps it back to the
     * enum and returns null for any value it does not know.
     */
    public String contentType;
    /**
     * Each entry pairs a content URI with a content type. The reply instead lists AttachmentDTO
     * entries, which carry URLs.
     */
    public List<AttachmentDescriptor> attachments;

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
