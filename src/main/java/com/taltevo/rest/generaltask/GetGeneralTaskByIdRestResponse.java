/*
 * Returns a GeneralTaskDTO under RestResponseBase. The response is null until it is set, and this
 * class adds no toString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The task fetched by id, in the shared envelope.
 */
public class GetGeneralTaskByIdRestResponse extends RestResponseBase {
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
