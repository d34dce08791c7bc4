/*
 * Returns a list of OfficeOrderDTO in the RestResponseBase envelope; response stays null, not an
 * empty list, until it is set.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetUserOrdersRestResponse extends RestResponseBase {

    public List<OfficeOrderDTO> response;

    public GetUserOrdersRestResponse(){}

    public List<OfficeOrderDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OfficeOrderDTO> response) {
        this.response = response;
    }
}
