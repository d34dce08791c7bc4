/*
 * Empty payload class whose only method hands the instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Service module apps authorizations as carried in REST payloads.
 */
public class ServiceModuleAppsAuthorizationsDto {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
