/*
 * Wraps a JournalConfigDTO as the payload of a RestResponseBase subclass. The no-argument
 * constructor only calls super, so response starts null.
 */
package com.taltevo.rest.journal;

import com.taltevo.rest.RestResponseBase;

public class GetJournalConfigRestResponse extends RestResponseBase {

    public JournalConfigDTO response;

    public GetJournalConfigRestResponse() {
        super();
    }

    public JournalConfigDTO getResponse() {
        return response;
    }

    public void setResponse(JournalConfigDTO response) {
        this.response = response;
    }

}
