/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.decoration;

import com.taltevo.util.StringHelper;

/**
 * Decoration request as carried in REST payloads.
 */
public class DecorationRequestDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
