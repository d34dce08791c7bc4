/*
 * Declares no fields yet; toString renders the empty instance as JSON through StringHelper.
 */
package com.taltevo.rest.group.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list group command call.
 */
public class ListGroupCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
