/*
 * An attachment as sent in AddCommentCommand: a content URI and a type. The class has setters but
 * no getters, so its values are read through the public fields.
 */
package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Attachment descriptor as carried in REST payloads.
 */
public class AttachmentDescriptor {

    public String contentUri;
    public String contentType;

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
