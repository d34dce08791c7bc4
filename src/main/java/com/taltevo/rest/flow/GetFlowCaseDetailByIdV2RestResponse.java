/*
 * Envelope returning a FlowCaseDetailDTOV2 under response, beside the common fields of
 * RestResponseBase; the payload is null until set.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the detail of one flow case.
 */
public class GetFlowCaseDetailByIdV2RestResponse extends RestResponseBase {

    public FlowCaseDetailDTOV2 response;

    public FlowCaseDetailDTOV2 getResponse() {
        return response;
    }

    public void setResponse(FlowCaseDetailDTOV2 response) {
        this.response = response;
    }
}
