/*
 * Declares no fields; toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow node as carried in REST payloads.
 */
public class FlowNodeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
