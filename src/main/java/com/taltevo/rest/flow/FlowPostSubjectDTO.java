package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow post subject as carried in REST payloads.
 */
public class FlowPostSubjectDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
