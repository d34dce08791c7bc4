/*
 * Envelope wrapping GetRemainBroadcastCountResponse in RestResponseBase, so the count sits one
 * level down, at response.count.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetRemainBroadcastCountRestResponse extends RestResponseBase {

    public GetRemainBroadcastCountResponse response;

    public GetRemainBroadcastCountResponse getResponse() {
        return response;
    }

    public void setResponse(GetRemainBroadcastCountResponse response) {
        this.response = response;
    }
}
