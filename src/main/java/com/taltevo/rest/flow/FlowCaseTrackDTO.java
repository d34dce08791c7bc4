/*
 * Wraps a case's lane logs in one list; unlike FlowCaseDetailDTOV2, the list here starts as null
 * and has no @ItemType annotation.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Track of a flow case: the log of every lane it went through.
 */
public class FlowCaseTrackDTO {

    public List<FlowLaneLogDTO> lanes;

    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }

    public void setLanes(List<FlowLaneLogDTO> lanes) {
        this.lanes = lanes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
