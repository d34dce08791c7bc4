/*
 * Page of FlowOperateLogDTO entries plus nextPageAnchor for the following request. Only getters
 * exist, so producers fill the public fields directly.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the search flow operate log call.
 */
public class SearchFlowOperateLogResponse {

    public Long nextPageAnchor;
    @ItemType(FlowOperateLogDTO.class)
    public List<FlowOperateLogDTO> logs;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<FlowOperateLogDTO> getLogs() {
        return logs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
