/*
 * Mutable bean for a building attachment. It holds a content type plus both a content URI and a
 * content URL, each with a getter and a setter. The comment classes split the URI
 * (AttachmentDescriptor) and the URL (AttachmentDTO) into two types, but here one object carries
 * both.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * A picture or file attached to a building.
 */
public class BuildingAttachmentDTO {
    public String contentType;
    public String contentUri;
    public String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
