/*
 * Fieldless payload type; toString returns whatever StringHelper.toJsonString produces for it.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Control target as carried in REST payloads.
 */
public class ControlTarget {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
