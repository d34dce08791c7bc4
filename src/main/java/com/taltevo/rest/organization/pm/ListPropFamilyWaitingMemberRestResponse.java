/*
 * Puts a ListPropFamilyWaitingMemberCommandResponse inside the RestResponseBase envelope, so the
 * family page and its next offset travel under the response field.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 标准返回</li>
 * </ul>
 */
public class ListPropFamilyWaitingMemberRestResponse extends RestResponseBase {
    public ListPropFamilyWaitingMemberCommandResponse response;

    public ListPropFamilyWaitingMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPropFamilyWaitingMemberCommandResponse response) {
        this.response = response;
    }
}
