/*
 * Puts a ListBannersResponse inside the RestResponseBase envelope as its payload. The payload
 * stays null until it is set.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListBannersRestResponse extends RestResponseBase {

    public ListBannersResponse response;

    public ListBannersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersResponse response) {
        this.response = response;
    }

}
