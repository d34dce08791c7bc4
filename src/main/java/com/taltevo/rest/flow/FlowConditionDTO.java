/*
 * Declares no fields; toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow condition as carried in REST payloads.
 */
public class FlowConditionDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
