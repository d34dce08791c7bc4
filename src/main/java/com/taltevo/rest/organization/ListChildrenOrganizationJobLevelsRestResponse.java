/*
 * Carries the child organization job level listing as the payload of a REST response built on the
 * shared base class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListChildrenOrganizationJobLevelsRestResponse extends RestResponseBase {
    public ListChildrenOrganizationJobLevelResponse response;

    public ListChildrenOrganizationJobLevelResponse getResponse() {
        return response;
    }

    public void setResponse(ListChildrenOrganizationJobLevelResponse response) {
        this.response = response;
    }
}
