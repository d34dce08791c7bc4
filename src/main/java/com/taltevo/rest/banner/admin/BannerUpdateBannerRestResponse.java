/*
 * Wraps one BannerDTO as the RestResponseBase payload, using the same shape as the create response
 * in this package, with a public field that starts null.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;

public class BannerUpdateBannerRestResponse extends RestResponseBase {

    public BannerDTO response;

    public BannerUpdateBannerRestResponse() {
    }

    public BannerDTO getResponse() {
        return response;
    }

    public void setResponse(BannerDTO response) {
        this.response = response;
    }
}
