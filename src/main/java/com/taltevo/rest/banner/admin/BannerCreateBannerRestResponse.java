/*
 * Holds one BannerDTO as the payload on top of RestResponseBase. The field is public and starts
 * null, and the accessors only read or assign it.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;

public class BannerCreateBannerRestResponse extends RestResponseBase {

    public BannerDTO response;

    public BannerCreateBannerRestResponse() {
    }

    public BannerDTO getResponse() {
        return response;
    }

    public void setResponse(BannerDTO response) {
        this.response = response;
    }
}
