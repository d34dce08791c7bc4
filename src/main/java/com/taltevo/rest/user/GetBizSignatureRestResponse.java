/*
 * Extends RestResponseBase to carry a GetSignatureCommandResponse, the signature fields object, in
 * a single response field with accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetBizSignatureRestResponse extends RestResponseBase {

    public GetSignatureCommandResponse response;

    public GetSignatureCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetSignatureCommandResponse response) {
        this.response = response;
    }
}
