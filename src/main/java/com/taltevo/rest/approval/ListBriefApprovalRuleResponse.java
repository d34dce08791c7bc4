/*
 * No fields or setters exist here, so toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list brief approval rule call.
 */
public class ListBriefApprovalRuleResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
