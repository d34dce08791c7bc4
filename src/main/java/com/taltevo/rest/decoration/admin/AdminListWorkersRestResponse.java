/*
 * Wraps one ListWorkersResponse as the payload of a RestResponseBase reply, kept in a public field
 * that also has a getter and a setter.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.ListWorkersResponse;

public class AdminListWorkersRestResponse extends RestResponseBase {
    public ListWorkersResponse response;

    public ListWorkersResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkersResponse response) {
        this.response = response;
    }
}
