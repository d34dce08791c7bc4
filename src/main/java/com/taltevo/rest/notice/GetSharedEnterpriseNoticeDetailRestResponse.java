/*
 * Holds one EnterpriseNoticeDTO as the payload of a RestResponseBase response, readable through
 * the public field or getResponse.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class GetSharedEnterpriseNoticeDetailRestResponse extends RestResponseBase {
    public EnterpriseNoticeDTO response;

    /**
     * Nothing is initialised here, so response stays null until setResponse assigns it.
     */
    public GetSharedEnterpriseNoticeDetailRestResponse() {
    }

    public EnterpriseNoticeDTO getResponse() {
        return this.response;
    }

    public void setResponse(EnterpriseNoticeDTO response) {
        this.response = response;
    }
}
