/*
 * Wraps a ListOfficeCubicleStatusResponse payload, defined in the admin package, in the
 * RestResponseBase envelope; the no-argument constructor leaves response null until setResponse
 * assigns it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.ListOfficeCubicleStatusResponse;

public class ListOfficeCubicleStatusRestResponse extends RestResponseBase {

    public ListOfficeCubicleStatusResponse response;

    public ListOfficeCubicleStatusRestResponse(){}

    public ListOfficeCubicleStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListOfficeCubicleStatusResponse response) {
        this.response = response;
    }
}
