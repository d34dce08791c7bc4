/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

/**
 * Content server as carried in REST payloads.
 */
public class ContentServerDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
