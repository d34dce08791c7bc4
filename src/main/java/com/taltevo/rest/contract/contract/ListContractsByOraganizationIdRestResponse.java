/*
 * Extends RestResponseBase with a single response field of type ListContractsResponse, reached
 * through a getter and a setter.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsResponse;

/**
 * Envelope whose response is ListContractsResponse; null until set.
 */
public class ListContractsByOraganizationIdRestResponse extends RestResponseBase {
    /**
     * The field is public, so it can be assigned directly as well as through setResponse.
     */
    public ListContractsResponse response;

    public ListContractsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsResponse response) {
        this.response = response;
    }
}
