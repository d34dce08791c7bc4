/*
 * Response envelope for owner statistics by gender: it extends RestResponseBase and carries a list
 * of ListOrganizationOwnerStatisticDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerStatisticByGenderRestResponse extends RestResponseBase{
    public List<ListOrganizationOwnerStatisticDTO> response;
    
    public ListOrganizationOwnerStatisticByGenderRestResponse() {
        super();    
    }
    
    public List<ListOrganizationOwnerStatisticDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListOrganizationOwnerStatisticDTO> response) {
        this.response = response;
    }
}
