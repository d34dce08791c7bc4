/*
 * Wraps a QueryRoutersResponse as the payload of a REST reply, inheriting whatever shared reply
 * fields RestResponseBase defines.
 */
package com.taltevo.rest.xfyun;

import com.taltevo.rest.RestResponseBase;

public class QueryRoutersRestResponse extends RestResponseBase {
    public QueryRoutersResponse response;

    public QueryRoutersResponse getResponse() {
        return response;
    }

    public void setResponse(QueryRoutersResponse response) {
        this.response = response;
    }
}
