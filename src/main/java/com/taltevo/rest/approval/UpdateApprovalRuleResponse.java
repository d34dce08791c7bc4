/*
 * Holds no state; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the update approval rule call.
 */
public class UpdateApprovalRuleResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
