/*
 * Carries the child organization job position listing as the payload of a REST response built on
 * the shared base class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListChildrenOrganizationJobPositionsRestResponse extends RestResponseBase {
    public ListChildrenOrganizationJobPositionResponse response;

    public ListChildrenOrganizationJobPositionResponse getResponse() {
        return response;
    }

    public void setResponse(ListChildrenOrganizationJobPositionResponse response) {
        this.response = response;
    }
}
