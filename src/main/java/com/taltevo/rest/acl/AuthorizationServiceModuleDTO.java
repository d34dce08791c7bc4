/*
 * An empty payload class; its sole method renders the instance through StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Authorization service module as carried in REST payloads.
 */
public class AuthorizationServiceModuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
