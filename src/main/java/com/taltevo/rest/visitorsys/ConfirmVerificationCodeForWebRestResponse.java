/*
 * REST envelope for confirming a verification code from the web, whose payload is typed as a
 * booked-visitors list response on top of the RestResponseBase fields.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class ConfirmVerificationCodeForWebRestResponse extends RestResponseBase {
    public ListBookedVisitorsResponse response;

    public ConfirmVerificationCodeForWebRestResponse() {
    }

    public ListBookedVisitorsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBookedVisitorsResponse response) {
        this.response = response;
    }
}
