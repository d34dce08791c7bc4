/*
 * Bundles a content type, a content URI, a content URL and an information type byte for one
 * attachment. Each is reachable through a public field and a getter/setter pair, and toString
 * renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * One uploaded picture sent with a request: where it lies, its kind and what it shows.
 */
public class AttachmentDescriptor {
    public String contentType;
    /**
     * Both a URI and a URL are held. Nothing here derives one from the other, so a caller must
     * fill each one it needs.
     */
    public String contentUri;
    public String contentUrl;
    /**
     * A nullable Byte code whose values are defined outside this class.
     */
    public Byte informationType;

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

    public Byte getInformationType() {
        return informationType;
    }

    public void setInformationType(Byte informationType) {
        this.informationType = informationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
