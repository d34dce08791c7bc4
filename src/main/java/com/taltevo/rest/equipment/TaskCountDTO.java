/*
 * No fields are declared; toString hands this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Task count as carried in REST payloads.
 */
public class TaskCountDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
