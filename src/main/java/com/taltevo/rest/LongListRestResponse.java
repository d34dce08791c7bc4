package com.taltevo.rest;

import java.util.List;

/**
 * A REST reply whose payload is a list of longs (e.g. privilege ids).
 */
public class LongListRestResponse extends RestResponseBase {

    public List<Long> response;

    public List<Long> getResponse() {
        return response;
    }

    public void setResponse(List<Long> response) {
        this.response = response;
    }
}
