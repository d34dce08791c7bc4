/*
 * Declares no fields. toString only delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list enterprise call.
 */
public class ListEnterpriseResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
