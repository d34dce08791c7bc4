/*
 * Reply wrapper that carries a ListServiceModuleAppsAdministratorResponse, imported from the
 * module package, as one payload object on top of the inherited RestResponseBase fields.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.ListServiceModuleAppsAdministratorResponse;

public class ListServiceModuleAppsAdministratorsRestResponse extends RestResponseBase {
    public ListServiceModuleAppsAdministratorResponse response;

    public ListServiceModuleAppsAdministratorResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsAdministratorResponse response) {
        this.response = response;
    }
}
