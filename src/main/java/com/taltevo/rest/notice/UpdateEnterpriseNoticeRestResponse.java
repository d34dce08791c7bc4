/*
 * Carries an EnterpriseNoticePreviewDTO as the payload of a RestResponseBase response, with a
 * public field and accessors.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class UpdateEnterpriseNoticeRestResponse extends RestResponseBase {
    public EnterpriseNoticePreviewDTO response;

    /**
     * The no-argument constructor leaves response null until it is assigned.
     */
    public UpdateEnterpriseNoticeRestResponse() {
    }

    public EnterpriseNoticePreviewDTO getResponse() {
        return this.response;
    }

    public void setResponse(EnterpriseNoticePreviewDTO response) {
        this.response = response;
    }
}
