/*
 * Only toString is defined; it delegates to StringHelper.toJsonString and holds no state.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Business assigned scope as carried in REST payloads.
 */
public class BusinessAssignedScopeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
