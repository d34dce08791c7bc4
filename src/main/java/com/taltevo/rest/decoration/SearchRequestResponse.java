/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.decoration;

import com.taltevo.util.StringHelper;

/**
 * Payload of the search request call.
 */
public class SearchRequestResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
