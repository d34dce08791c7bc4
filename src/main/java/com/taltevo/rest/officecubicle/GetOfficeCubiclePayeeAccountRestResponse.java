/*
 * Wraps one ListOfficeCubicleAccountDTO in the RestResponseBase envelope, whereas
 * ListOfficeCubicleAccountRestResponse carries a list of the same DTO.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class GetOfficeCubiclePayeeAccountRestResponse extends RestResponseBase {

    public ListOfficeCubicleAccountDTO response;

    public GetOfficeCubiclePayeeAccountRestResponse(){}

    public ListOfficeCubicleAccountDTO getResponse() {
        return response;
    }

    public void setResponse(ListOfficeCubicleAccountDTO response) {
        this.response = response;
    }
}
