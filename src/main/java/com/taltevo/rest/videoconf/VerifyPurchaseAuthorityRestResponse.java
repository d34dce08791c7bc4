/*
 * REST envelope that adds a purchase-authority verification payload to the shared RestResponseBase
 * fields.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class VerifyPurchaseAuthorityRestResponse extends RestResponseBase {

    /**
     * Public, and also reachable through the getter and setter; it stays null until set.
     */
    public VerifyPurchaseAuthorityResponse response;

    public VerifyPurchaseAuthorityRestResponse() {
    }

    public VerifyPurchaseAuthorityResponse getResponse() {
        return response;
    }

    public void setResponse(VerifyPurchaseAuthorityResponse response) {
        this.response = response;
    }
}
