/*
 * Returns a GeneralTaskDTO under RestResponseBase. It has the same shape as
 * GetGeneralTaskByIdRestResponse and UpdateGeneralTaskStatusRestResponse.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The task as made or changed, in the shared envelope.
 */
public class CreateGeneralTaskRestResponse extends RestResponseBase {
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
