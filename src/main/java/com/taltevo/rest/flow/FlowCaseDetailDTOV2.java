/*
 * Extends FlowCaseBriefDTO with a lane list that starts as an empty ArrayList, so it is empty
 * rather than null until lanes are added.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one flow case: its summary and the log of every lane it went through.
 */
public class FlowCaseDetailDTOV2 extends FlowCaseBriefDTO {

    @ItemType(FlowLaneLogDTO.class)
    public List<FlowLaneLogDTO> lanes = new ArrayList<>();

    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }
}
