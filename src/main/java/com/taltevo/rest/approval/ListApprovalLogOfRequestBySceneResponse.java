/*
 * Carries no fields, so toString hands an object with no state to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list approval log of request by scene call.
 */
public class ListApprovalLogOfRequestBySceneResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
