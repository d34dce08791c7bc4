/*
 * Declares no fields. toString returns StringHelper.toJsonString applied to this instance.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Approval user as carried in REST payloads.
 */
public class ApprovalUser {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
