/*
 * RestResponseBase envelope with a ClientPackageFileDTO payload in the public response field,
 * readable directly or through the accessors.
 */
package com.taltevo.rest.pkg;

import com.taltevo.rest.RestResponseBase;

public class GetUpgradeFileInfoRestResponse extends RestResponseBase {

    public ClientPackageFileDTO response;

    public ClientPackageFileDTO getResponse() {
        return response;
    }

    public void setResponse(ClientPackageFileDTO response) {
        this.response = response;
    }

}
