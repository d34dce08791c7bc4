/*
 * Envelope carrying the YunDingUpdateCodeResponse payload; it has a getter but, unlike the Weigen
 * envelopes, no setter.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

public class YunDingUpdateCodeRestResponse extends RestResponseBase {
    private YunDingUpdateCodeResponse response;

    public YunDingUpdateCodeResponse getResponse() {
        return response;
    }
}
