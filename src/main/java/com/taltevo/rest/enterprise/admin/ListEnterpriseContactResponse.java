/*
 * Declares no fields of its own. toString only delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list enterprise contact call.
 */
public class ListEnterpriseContactResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
