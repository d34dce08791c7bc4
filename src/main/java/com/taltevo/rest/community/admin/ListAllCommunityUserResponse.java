/*
 * Declares no fields. It has the same shape as the class of the same name in the community
 * package.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list all community user call.
 */
public class ListAllCommunityUserResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
