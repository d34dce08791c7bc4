/*
 * Declares nothing but a toString override that returns StringHelper.toJsonString applied to this
 * instance.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Authorization service module members as carried in REST payloads.
 */
public class AuthorizationServiceModuleMembersDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
