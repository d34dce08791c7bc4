/*
 * Wraps a GetPunchGroupsCountResponse as the payload of a RestResponseBase reply. The single field
 * is public and is also reachable through its getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class GetPunchGroupsCountRestResponse extends RestResponseBase {
    public GetPunchGroupsCountResponse response;

    public GetPunchGroupsCountResponse getResponse() {
        return response;
    }

    public void setResponse(GetPunchGroupsCountResponse response) {
        this.response = response;
    }
}
