/*
 * Returns a GeneralTaskOperationRecordDTO under RestResponseBase. The response is null until
 * setResponse or direct assignment fills it, and this class adds no toString of its own.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The record entry the comment made, in the shared envelope.
 */
public class CommentGeneralTaskRestResponse extends RestResponseBase {
    public GeneralTaskOperationRecordDTO response;

    public GeneralTaskOperationRecordDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskOperationRecordDTO response) {
        this.response = response;
    }
}
