/*
 * Empty payload class; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Attachment as carried in REST payloads.
 */
public class AttachmentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
