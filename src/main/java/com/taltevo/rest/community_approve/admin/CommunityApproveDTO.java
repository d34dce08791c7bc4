/*
 * Declares no fields. It has the same shape as CommunityApproveDTO in the parent package.
 */
package com.taltevo.rest.community_approve.admin;

import com.taltevo.util.StringHelper;

/**
 * Community approve as carried in REST payloads.
 */
public class CommunityApproveDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
