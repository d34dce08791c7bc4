/*
 * No fields or setters exist here, so toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list approval flow of request by scene call.
 */
public class ListApprovalFlowOfRequestBySceneResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
