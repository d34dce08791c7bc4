/*
 * Envelope whose response field is a PmTaskOrderDTO, holding the fee and product lines of the
 * requested order.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the order of a repair task.
 */
public class GetOrderDetailsRestResponse extends RestResponseBase {

    public PmTaskOrderDTO response;

    public PmTaskOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PmTaskOrderDTO response) {
        this.response = response;
    }
}
