/*
 * Holds a ListBannersResponse as the payload of a RestResponseBase reply. The public field is
 * shared by the getter and setter and starts null.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;

public class BannerListBannersRestResponse extends RestResponseBase {

    public ListBannersResponse response;

    public BannerListBannersRestResponse() {
    }

    public ListBannersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersResponse response) {
        this.response = response;
    }
}
