/*
 * Wraps a CheckOperationResponse payload in a subclass of RestResponseBase, exposing it through a
 * public field plus a getter and setter.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class CheckArchivesOperationRestResponse extends RestResponseBase {

    public CheckOperationResponse response;

    public CheckArchivesOperationRestResponse() {}

    public CheckOperationResponse getResponse() {
        return response;
    }

    public void setResponse(CheckOperationResponse response) {
        this.response = response;
    }
}
