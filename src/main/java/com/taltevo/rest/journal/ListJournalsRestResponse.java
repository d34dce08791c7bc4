/*
 * Wraps a ListJournalsResponse as the payload of a RestResponseBase subclass. The response field
 * remains null until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.journal;

import com.taltevo.rest.RestResponseBase;

public class ListJournalsRestResponse extends RestResponseBase {

    public ListJournalsResponse response;

    public ListJournalsRestResponse() {
        super();
    }

    public ListJournalsResponse getResponse() {
        return response;
    }

    public void setResponse(ListJournalsResponse response) {
        this.response = response;
    }

}
