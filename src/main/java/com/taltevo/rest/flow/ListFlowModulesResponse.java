/*
 * Payload with no fields of its own; toString still serializes it through StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list flow modules call.
 */
public class ListFlowModulesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
