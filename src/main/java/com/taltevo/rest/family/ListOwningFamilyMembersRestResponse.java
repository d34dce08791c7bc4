/*
 * Extends RestResponseBase with a settable list of FamilyMemberDTO. An unset response stays null
 * rather than becoming an empty list.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOwningFamilyMembersRestResponse extends RestResponseBase {

    public List<FamilyMemberDTO> response;

    public List<FamilyMemberDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FamilyMemberDTO> response) {
        this.response = response;
    }
}
