/*
 * Declares nothing but toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get approval basic info of request call.
 */
public class GetApprovalBasicInfoOfRequestResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
