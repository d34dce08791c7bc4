/*
 * Reply wrapper holding a ListOrganizationSystemAdministratorResponse from the acl.admin
 * subpackage as one object rather than a list, so its contents are defined by that type.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.ListOrganizationSystemAdministratorResponse;

public class ListOrganizationSystemAdministratorsRestResponse extends RestResponseBase {
    public ListOrganizationSystemAdministratorResponse response;

    public ListOrganizationSystemAdministratorResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationSystemAdministratorResponse response) {
        this.response = response;
    }
}
