/*
 * Only toString is defined; it delegates to StringHelper.toJsonString and holds no state.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list approval category call.
 */
public class ListApprovalCategoryResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
