/*
 * Has no fields, so toString hands an object with no state to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the create approval rule call.
 */
public class CreateApprovalRuleResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
