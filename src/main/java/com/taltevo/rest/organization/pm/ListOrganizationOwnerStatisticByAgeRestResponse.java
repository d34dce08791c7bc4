/*
 * Response envelope for owner statistics by age. It holds a single
 * ListOrganizationOwnerStatisticByAgeDTO rather than a list, and that value is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationOwnerStatisticByAgeRestResponse extends RestResponseBase{
    public ListOrganizationOwnerStatisticByAgeDTO response;

    public ListOrganizationOwnerStatisticByAgeRestResponse() {
        super();    
    }
    
    public ListOrganizationOwnerStatisticByAgeDTO getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationOwnerStatisticByAgeDTO response) {
        this.response = response;
    }
}
