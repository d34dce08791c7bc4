/*
 * Puts one DecorationRequestDTO, not an illustration DTO, into a RestResponseBase reply as its
 * payload, exposed both as a public field and through accessors.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationRequestDTO;

public class AdminGetDecorationDetailRestResponse extends RestResponseBase{
    public DecorationRequestDTO response;

    public DecorationRequestDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationRequestDTO response) {
        this.response = response;
    }
}
