/*
 * Subclass of RestResponseBase adding only a response field, which holds an OpenCardInfoDTO and is
 * null until assigned.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying an OpenCardInfoDTO.
 */
public class GetOpenCardInfoRestResponse extends RestResponseBase {

    public OpenCardInfoDTO response;

    public OpenCardInfoDTO getResponse() {
        return response;
    }

    public void setResponse(OpenCardInfoDTO response) {
        this.response = response;
    }
}
