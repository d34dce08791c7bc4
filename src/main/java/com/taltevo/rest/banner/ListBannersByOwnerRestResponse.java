/*
 * Wraps a ListBannersByOwnerCommandResponse as the response payload on top of RestResponseBase,
 * exposed both as a public field and by getter and setter.
 */
package com.taltevo.rest.banner;

import com.taltevo.rest.RestResponseBase;

public class ListBannersByOwnerRestResponse extends RestResponseBase {

    public ListBannersByOwnerCommandResponse response;

    public ListBannersByOwnerCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersByOwnerCommandResponse response) {
        this.response = response;
    }
}
