/*
 * Wraps the GeneralFormDTO returned by an activity form update as the payload of a REST reply.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormDTO;

public class UpdateActivityFormRestResponse extends RestResponseBase {

    public GeneralFormDTO response;

    /**
     * Leaves response null until setResponse is called.
     */
    public UpdateActivityFormRestResponse() {
    }

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }

}
