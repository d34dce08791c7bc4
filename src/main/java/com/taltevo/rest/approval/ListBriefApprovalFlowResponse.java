/*
 * Holds no state; its single method, toString, defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list brief approval flow call.
 */
public class ListBriefApprovalFlowResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
