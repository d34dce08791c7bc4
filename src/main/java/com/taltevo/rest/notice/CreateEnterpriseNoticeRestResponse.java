/*
 * Wraps an EnterpriseNoticePreviewDTO as the payload of a RestResponseBase envelope, exposed both
 * as a public field and through a getter and setter.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class CreateEnterpriseNoticeRestResponse extends RestResponseBase {
    public EnterpriseNoticePreviewDTO response;

    public EnterpriseNoticePreviewDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseNoticePreviewDTO response) {
        this.response = response;
    }
}
