/*
 * Write-side attachment shape used in NewTopicCommand.attachments, holding a content type, URL and
 * URI. All three have setters, but only URL and URI have getters, so contentType is read through
 * the public field; toString logs all three.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Attachment descriptor as carried in REST payloads.
 */
public class AttachmentDescriptor {

    public String contentType;
    public String contentUrl;
    public String contentUri;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
