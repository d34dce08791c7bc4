/*
 * Returns an organization's addresses as a list of address records, carried as the payload of the
 * shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationAddressesRestResponse extends RestResponseBase {
    public List<OrgAddressDTO> response;

    public List<OrgAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrgAddressDTO> response) {
        this.response = response;
    }


}
