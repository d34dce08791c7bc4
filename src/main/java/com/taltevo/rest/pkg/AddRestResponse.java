/*
 * Response wrapper that adds one ClientPackageFileDTO result to RestResponseBase; the getter and
 * setter read and write the public field directly.
 */
package com.taltevo.rest.pkg;

import com.taltevo.rest.RestResponseBase;

public class AddRestResponse extends RestResponseBase {

    public ClientPackageFileDTO response;

    public AddRestResponse() {
    }

    public ClientPackageFileDTO getResponse() {
        return response;
    }

    public void setResponse(ClientPackageFileDTO response) {
        this.response = response;
    }
}
