/*
 * Holds no state; its single method, toString, passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list approval flow of request call.
 */
public class ListApprovalFlowOfRequestResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
