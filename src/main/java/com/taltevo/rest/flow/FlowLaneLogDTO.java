/*
 * Log of one lane a case went through: its name, level, entry time, current node and the events
 * recorded in it. FlowCaseTrackDTO and FlowCaseDetailDTOV2 list these; the fields are read by
 * getters and assigned directly.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Flow lane log as carried in REST payloads.
 */
public class FlowLaneLogDTO {

    public Byte isCurrentLane;
    public Integer laneLevel;
    public FlowNodeLogDTO currentNode;
    @ItemType(FlowEventLogDTO.class)
    public List<FlowEventLogDTO> logs;
    public String laneName;
    /**
     * laneEnterTime is a Long, unlike the Timestamp createTime of FlowEventLogDTO, so comparing
     * the two needs a conversion.
     */
    public Long laneEnterTime;

    public Byte getIsCurrentLane() {
        return isCurrentLane;
    }

    public Integer getLaneLevel() {
        return laneLevel;
    }

    public FlowNodeLogDTO getCurrentNode() {
        return currentNode;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    public String getLaneName() {
        return laneName;
    }

    public Long getLaneEnterTime() {
        return laneEnterTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
