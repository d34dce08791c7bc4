/*
 * Wraps a FlowPostSubjectDTO as the payload of a RestResponseBase subclass, through a public field
 * and accessors.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class PostSubjectRestResponse extends RestResponseBase {

    public FlowPostSubjectDTO response;

    public FlowPostSubjectDTO getResponse() {
        return response;
    }

    public void setResponse(FlowPostSubjectDTO response) {
        this.response = response;
    }
}
