/*
 * Holds one attachment of a MomentDTO as a content URL and a content type string. Both public
 * fields are read through getters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class MommentAttachmentDTO {
    public String contentUrl;

    public String contentType;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
