/*
 * Declares no fields. toString returns StringHelper.toJsonString(this).
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Approval flow as carried in REST payloads.
 */
public class ApprovalFlowDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
