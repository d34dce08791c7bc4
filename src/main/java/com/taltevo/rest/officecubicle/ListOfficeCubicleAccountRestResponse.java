/*
 * Returns a list of ListOfficeCubicleAccountDTO in the RestResponseBase envelope; response is
 * null, not an empty list, until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOfficeCubicleAccountRestResponse extends RestResponseBase {

    public List<ListOfficeCubicleAccountDTO> response;

    public ListOfficeCubicleAccountRestResponse(){}

    public List<ListOfficeCubicleAccountDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListOfficeCubicleAccountDTO> response) {
        this.response = response;
    }
}
