/*
 * Fieldless payload class; toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Service module as carried in REST payloads.
 */
public class ServiceModuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
