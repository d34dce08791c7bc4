/*
 * Extends RestResponseBase with a ListServiceModuleAppsForEnterprisePayResponse payload. The field
 * is public and starts null, and getResponse returns the stored reference unchanged rather than a
 * copy.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListServiceModuleAppsForEnterprisePayResponse;

public class ListServiceModuleAppsForEnterprisePayRestResponse extends RestResponseBase {
    public ListServiceModuleAppsForEnterprisePayResponse response;

    public ListServiceModuleAppsForEnterprisePayResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsForEnterprisePayResponse response) {
        this.response = response;
    }
}
