/*
 * Carries a ListFlowModulesResponse as the payload of a RestResponseBase subclass, readable
 * through the public field or its accessors.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class ListModulesRestResponse extends RestResponseBase {

    public ListFlowModulesResponse response;

    public ListFlowModulesResponse getResponse() {
        return response;
    }

    public void setResponse(ListFlowModulesResponse response) {
        this.response = response;
    }
}
