/*
 * Places a ListOPPushCardsResponse inside the shared RestResponseBase envelope. The payload is
 * null until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListOPPushCardsRestResponse extends RestResponseBase {

    public ListOPPushCardsResponse response;

    public ListOPPushCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListOPPushCardsResponse response) {
        this.response = response;
    }

}
