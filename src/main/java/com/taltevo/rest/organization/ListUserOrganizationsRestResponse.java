/*
 * Wraps an enterprise-package ListUserOrganizationsResponse in a RestResponseBase subclass; the
 * public response field is also exposed by a plain getter and setter.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;

public class ListUserOrganizationsRestResponse extends RestResponseBase {
    public ListUserOrganizationsResponse response;

    public ListUserOrganizationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserOrganizationsResponse response) {
        this.response = response;
    }
}
