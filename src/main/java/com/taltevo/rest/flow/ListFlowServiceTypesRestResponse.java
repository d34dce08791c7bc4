/*
 * Envelope nesting a ListFlowServiceTypeResponse under response, so in the serialized reply the
 * service types sit one level deeper, at response.serviceTypes.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the service types flow cases can be filtered by.
 */
public class ListFlowServiceTypesRestResponse extends RestResponseBase {

    public ListFlowServiceTypeResponse response;

    public ListFlowServiceTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListFlowServiceTypeResponse response) {
        this.response = response;
    }
}
