/*
 * Wraps a SearchFlowOperateLogResponse as the payload of a RestResponseBase subclass, available
 * through the public field and its accessors.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class SearchFlowOperateLogsRestResponse extends RestResponseBase {

    public SearchFlowOperateLogResponse response;

    public SearchFlowOperateLogResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowOperateLogResponse response) {
        this.response = response;
    }
}
