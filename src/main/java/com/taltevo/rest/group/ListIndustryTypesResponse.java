/*
 * Declares no fields yet; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list industry types call.
 */
public class ListIndustryTypesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
