/*
 * Carries no fields or getters; toString is its only member.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list group waiting approvals command call.
 */
public class ListGroupWaitingApprovalsCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
