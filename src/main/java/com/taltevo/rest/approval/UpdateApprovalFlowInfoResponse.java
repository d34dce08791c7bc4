/*
 * With no fields of its own, its only behaviour is toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the update approval flow info call.
 */
public class UpdateApprovalFlowInfoResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
