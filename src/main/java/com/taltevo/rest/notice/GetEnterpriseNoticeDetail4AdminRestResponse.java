/*
 * Carries one EnterpriseNoticeDTO as the payload of a RestResponseBase response, exposed as a
 * public field and through getter and setter.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class GetEnterpriseNoticeDetail4AdminRestResponse extends RestResponseBase {
    public EnterpriseNoticeDTO response;

    /**
     * The no-argument constructor leaves response null until setResponse or direct field
     * assignment fills it.
     */
    public GetEnterpriseNoticeDetail4AdminRestResponse() {
    }

    public EnterpriseNoticeDTO getResponse() {
        return this.response;
    }

    public void setResponse(EnterpriseNoticeDTO response) {
        this.response = response;
    }
}
