/*
 * Adds a settable FamilyDTO response field to RestResponseBase. It has no toString of its own,
 * unlike the command classes.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a FamilyDTO.
 */
public class GetRestResponse extends RestResponseBase {

    public FamilyDTO response;

    public FamilyDTO getResponse() {
        return response;
    }

    public void setResponse(FamilyDTO response) {
        this.response = response;
    }
}
