/*
 * Carries one EnterpriseNoticeDTO as the payload of a RestResponseBase response, with a public
 * field plus getter and setter.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class GetEnterpriseNoticeDetailRestResponse extends RestResponseBase{

    public EnterpriseNoticeDTO response;

    /**
     * The no-argument constructor only runs the base constructor, so response starts null until it
     * is set.
     */
    public GetEnterpriseNoticeDetailRestResponse() {
        super();
    }

    public EnterpriseNoticeDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseNoticeDTO response) {
        this.response = response;
    }
}
