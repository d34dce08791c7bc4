/*
 * Envelope returning a list of FlowNodeDTO under response. The setter stores the given reference,
 * so null and an empty list stay possible and distinct.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply with the nodes a case has passed before its current node.
 */
public class ListAheadFlowNodesRestResponse extends RestResponseBase {

    public List<FlowNodeDTO> response;

    public List<FlowNodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FlowNodeDTO> response) {
        this.response = response;
    }
}
