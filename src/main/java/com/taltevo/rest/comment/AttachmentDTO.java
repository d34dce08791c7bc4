/*
 * An attachment as it comes back inside a comment: a content type and a URL. CommentDTO holds a
 * list of these. Requests send AttachmentDescriptor, which has a URI in place of the URL.
 */
package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Attachment as carried in REST payloads.
 */
public class AttachmentDTO {

    public String contentType;
    public String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
