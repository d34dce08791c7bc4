/*
 * Describes an attachment by a content uri, a content url and a content type string. It prints
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

public class AttachmentDescriptor {
    /**
     * contentUri and contentUrl are separate fields, and nothing here derives one from the other.
     */
    public String contentUri;

    public String contentUrl;

    /**
     * contentType is a free string; no set of allowed values is enforced here.
     */
    public String contentType;

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
