/*
 * Returns a GeneralTaskDTO under RestResponseBase. It has the same shape as
 * CreateGeneralTaskRestResponse and GetGeneralTaskByIdRestResponse.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The task as it stands after its status changed, in the shared envelope.
 */
public class UpdateGeneralTaskStatusRestResponse extends RestResponseBase {
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
