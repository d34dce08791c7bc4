/*
 * Extends RestResponseBase to carry one MessageSessionInfoDTO in its response field, read and
 * replaced through plain accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetMessageSessionInfoRestResponse extends RestResponseBase {

    public MessageSessionInfoDTO response;

    public MessageSessionInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MessageSessionInfoDTO response) {
        this.response = response;
    }

}
