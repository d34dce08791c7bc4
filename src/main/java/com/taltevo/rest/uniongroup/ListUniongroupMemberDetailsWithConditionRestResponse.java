/*
 * Same shape as ListUniongroupMemberDetailsByGroupIdRestResponse: a list of
 * UniongroupMemberDetailsDTO in the public response field, added to what RestResponseBase holds.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListUniongroupMemberDetailsWithConditionRestResponse extends RestResponseBase {
    public List<UniongroupMemberDetailsDTO> response;

    public List<UniongroupMemberDetailsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<UniongroupMemberDetailsDTO> response) {
        this.response = response;
    }
}
