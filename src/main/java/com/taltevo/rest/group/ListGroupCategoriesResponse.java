package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list group categories call.
 */
public class ListGroupCategoriesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
