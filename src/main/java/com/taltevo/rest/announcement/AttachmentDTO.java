/*
 * Holds an attachment's content type string and its URL. AnnouncementContentType.fromCode turns
 * the type into TEXT or IMAGE and yields null for any other text.
 */
package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * Attachment of an announcement.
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
