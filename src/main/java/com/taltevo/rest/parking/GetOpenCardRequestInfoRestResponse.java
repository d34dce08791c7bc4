/*
 * Same shape as GetOpenCardInfoRestResponse, RestResponseBase plus one OpenCardInfoDTO field, but
 * declared as its own type.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying the OpenCardInfoDTO of a card request.
 */
public class GetOpenCardRequestInfoRestResponse extends RestResponseBase {

    public OpenCardInfoDTO response;

    public OpenCardInfoDTO getResponse() {
        return response;
    }

    public void setResponse(OpenCardInfoDTO response) {
        this.response = response;
    }
}
