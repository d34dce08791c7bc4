/*
 * No fields are declared; toString passes this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Service module entry as carried in REST payloads.
 */
public class ServiceModuleEntryDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
