/*
 * Declares no fields; its toString delegates entirely to StringHelper.toJsonString with this
 * object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Standard group as carried in REST payloads.
 */
public class StandardGroupDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
