/*
 * Declares no fields; toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow lane as carried in REST payloads.
 */
public class FlowLaneDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
