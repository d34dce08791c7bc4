/*
 * Holds a status byte, a text and a form value id, with accessor pairs and a toString built by
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class GetRequestInfoResponse {

    /**
     * A Byte wrapper, so it can be null, whereas a primitive byte would default to 0.
     */
    private Byte status;
    private String text;
    private Long formValueId;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
