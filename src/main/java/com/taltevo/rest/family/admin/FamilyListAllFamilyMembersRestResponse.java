/*
 * Wraps a ListAllFamilyMembersCommandResponse in the response field of a RestResponseBase
 * subclass, so the member list travels alongside whatever fields the base class contributes.
 */
package com.taltevo.rest.family.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ListAllFamilyMembersCommandResponse;

public class FamilyListAllFamilyMembersRestResponse extends RestResponseBase {

    public ListAllFamilyMembersCommandResponse response;

    public ListAllFamilyMembersCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllFamilyMembersCommandResponse response) {
        this.response = response;
    }

    
}
