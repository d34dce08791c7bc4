/*
 * Places a ListBulletinsCardsResponse inside the shared RestResponseBase envelope. The payload is
 * null until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListBulletinsCardsRestResponse extends RestResponseBase {

    public ListBulletinsCardsResponse response;

    public ListBulletinsCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBulletinsCardsResponse response) {
        this.response = response;
    }

}
