/*
 * Carries a BannerDTO payload on a RestResponseBase reply, built like the create and update
 * responses here. Accessors only read or assign the public field.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;

public class BannerUpdateBannerStatusRestResponse extends RestResponseBase {

    public BannerDTO response;

    public BannerUpdateBannerStatusRestResponse() {
    }

    public BannerDTO getResponse() {
        return response;
    }

    public void setResponse(BannerDTO response) {
        this.response = response;
    }
}
