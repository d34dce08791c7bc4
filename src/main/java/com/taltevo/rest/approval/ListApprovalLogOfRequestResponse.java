/*
 * Declares only toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list approval log of request call.
 */
public class ListApprovalLogOfRequestResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
