/*
 * Has no fields or accessors; toString is its only member.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list admin op request command call.
 */
public class ListAdminOpRequestCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
