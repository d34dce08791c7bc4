/*
 * Read-side attachment shape and the element type of PostDTO.attachments, carrying a content URL
 * and URI, a metadata string, a file name and a content type. Every field has both a getter and a
 * setter. This differs from AttachmentDescriptor, which NewTopicCommand uses on the way in and
 * which has no file name or metadata. All values are plain strings; nothing here parses metadata
 * or checks that the URL and URI agree.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Attachment as carried in REST payloads.
 */
public class AttachmentDTO {

    public String contentUrl;
    public String contentUri;
    public String metadata;
    public String fileName;
    public String contentType;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
