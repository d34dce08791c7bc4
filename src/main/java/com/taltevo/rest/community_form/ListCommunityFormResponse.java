/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.community_form;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list community form call.
 */
public class ListCommunityFormResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
