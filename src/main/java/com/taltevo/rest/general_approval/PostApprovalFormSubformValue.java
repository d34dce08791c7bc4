package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Post approval form subform value as carried in REST payloads.
 */
public class PostApprovalFormSubformValue {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
