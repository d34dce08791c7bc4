/*
 * Empty payload type; its toString override delegates entirely to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Service module authorizations as carried in REST payloads.
 */
public class ServiceModuleAuthorizationsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
