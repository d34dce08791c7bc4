/*
 * Response envelope that adds a GetSupplierDetailDTO payload, readable and writable directly or
 * through its accessors, to RestResponseBase.
 */
package com.taltevo.rest.supplier;

import com.taltevo.rest.RestResponseBase;

public class GetSupplierDetailRestResponse extends RestResponseBase {
    public GetSupplierDetailDTO response;

    public GetSupplierDetailDTO getResponse() {
        return response;
    }

    public void setResponse(GetSupplierDetailDTO response) {
        this.response = response;
    }
}
