/*
 * Wraps one whitelist DTO as the payload of a REST reply, on top of whatever RestResponseBase
 * already carries.
 */
package com.taltevo.rest.whitelist;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.whitelist.WhiteListDTO;

public class GetWhiteListRestResponse extends RestResponseBase {

    public WhiteListDTO response;

    public WhiteListDTO getResponse() {
        return response;
    }

    public void setResponse(WhiteListDTO response) {
        this.response = response;
    }
}
