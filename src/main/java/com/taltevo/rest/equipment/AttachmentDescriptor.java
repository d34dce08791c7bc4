/*
 * No fields are declared; toString just hands this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Attachment descriptor as carried in REST payloads.
 */
public class AttachmentDescriptor {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
