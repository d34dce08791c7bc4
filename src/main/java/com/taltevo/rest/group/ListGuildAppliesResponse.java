/*
 * Has no fields or getters; toString is the only member defined on it.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list guild applies call.
 */
public class ListGuildAppliesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
