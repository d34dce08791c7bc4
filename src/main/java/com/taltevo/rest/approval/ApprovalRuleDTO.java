/*
 * Declares no fields. toString delegates to StringHelper.toJsonString on the instance.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Approval rule as carried in REST payloads.
 */
public class ApprovalRuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
