/*
 * Wraps the users supervising a case as a list of FlowCaseUserDTO, each a name with log text;
 * there is only a getter, so the field is assigned directly.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Flow case supervisor as carried in REST payloads.
 */
public class FlowCaseSupervisorDTO {

    @ItemType(FlowCaseUserDTO.class)
    public List<FlowCaseUserDTO> supervisor;

    public List<FlowCaseUserDTO> getSupervisor() {
        return supervisor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
