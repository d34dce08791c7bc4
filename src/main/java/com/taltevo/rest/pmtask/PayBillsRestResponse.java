/*
 * Wraps a PreOrderDTO as the response payload, on top of the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class PayBillsRestResponse extends RestResponseBase{
    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
