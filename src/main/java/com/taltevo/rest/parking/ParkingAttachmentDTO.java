/*
 * One attachment of a card request: where its content lives and what kind of information it stands
 * for.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * One picture attached to a card request.
 */
public class ParkingAttachmentDTO {
    public String contentUrl;
    /**
     * Boxed Byte, null when unset; this class assigns no meaning to its values.
     */
    public Byte informationType;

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
