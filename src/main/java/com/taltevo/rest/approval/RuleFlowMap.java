/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Rule flow map as carried in REST payloads.
 */
public class RuleFlowMap {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
