/*
 * Pairs RestResponseBase with a CheckIsLeaseIssuerResponse payload through a public field and a
 * setter; it adds no toString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is CheckIsLeaseIssuerResponse; null until set.
 */
public class EntryCheckIsLeaseIssuerRestResponse extends RestResponseBase {
    /**
     * Public, so it can be assigned without calling the setter.
     */
    public CheckIsLeaseIssuerResponse response;

    public CheckIsLeaseIssuerResponse getResponse() {
        return response;
    }

    public void setResponse(CheckIsLeaseIssuerResponse response) {
        this.response = response;
    }
}
