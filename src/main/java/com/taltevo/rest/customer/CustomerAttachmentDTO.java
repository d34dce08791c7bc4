/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Customer attachment as carried in REST payloads.
 */
public class CustomerAttachmentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
