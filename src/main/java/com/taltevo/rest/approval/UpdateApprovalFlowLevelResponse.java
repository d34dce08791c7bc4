/*
 * Declares nothing but toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the update approval flow level call.
 */
public class UpdateApprovalFlowLevelResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
