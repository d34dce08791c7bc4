/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list workers call.
 */
public class ListWorkersResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
