/*
 * Adds a GetEntranceByPrivilegeResponse payload to the fields inherited from RestResponseBase; it
 * stays null until setResponse stores one.
 */
package com.taltevo.rest.ui.privilege;

import com.taltevo.rest.RestResponseBase;

public class PrivilegeGetEntranceByPrivilegeRestResponse extends RestResponseBase {
    public GetEntranceByPrivilegeResponse response;

    public GetEntranceByPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(GetEntranceByPrivilegeResponse response) {
        this.response = response;
    }
}
