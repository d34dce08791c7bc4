/*
 * Carries a ListServiceModuleAppsByOrganizationIdResponse as its payload on top of
 * RestResponseBase. The field stays null until set, and getResponse returns the reference last
 * stored without copying it.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListServiceModuleAppsByOrganizationIdResponse;

public class ListServiceModuleAppsByOrganizationIdRestResponse extends RestResponseBase {
    public ListServiceModuleAppsByOrganizationIdResponse response;

    public ListServiceModuleAppsByOrganizationIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsByOrganizationIdResponse response) {
        this.response = response;
    }
}
