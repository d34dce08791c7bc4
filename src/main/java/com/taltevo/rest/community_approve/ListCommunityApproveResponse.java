/*
 * Declares no fields. toString gives the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community_approve;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list community approve call.
 */
public class ListCommunityApproveResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
