/*
 * No state is held; toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Payload of the push users call.
 */
public class PushUsersResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
