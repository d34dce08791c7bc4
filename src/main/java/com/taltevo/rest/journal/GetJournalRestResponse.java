/*
 * Wraps one JournalDTO as the payload of a RestResponseBase subclass. The response field stays
 * null until it is set.
 */
package com.taltevo.rest.journal;

import com.taltevo.rest.RestResponseBase;

public class GetJournalRestResponse extends RestResponseBase {

    public JournalDTO response;

    public GetJournalRestResponse() {
        super();
    }

    public JournalDTO getResponse() {
        return response;
    }

    public void setResponse(JournalDTO response) {
        this.response = response;
    }

}
