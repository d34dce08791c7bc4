/*
 * Base REST response whose payload is a Boolean; the payload may be null, so check it before
 * unboxing.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckMonitorPrivilegeRestResponse extends RestResponseBase {
    private Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
