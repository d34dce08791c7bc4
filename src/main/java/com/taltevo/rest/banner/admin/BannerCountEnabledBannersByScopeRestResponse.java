/*
 * Wraps a CountEnabledBannersByScopeResponse as the payload of a RestResponseBase reply. The
 * public field and its getter and setter read and write the same value, which stays null until it
 * is set.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;

public class BannerCountEnabledBannersByScopeRestResponse extends RestResponseBase {

    public CountEnabledBannersByScopeResponse response;

    public BannerCountEnabledBannersByScopeRestResponse() {
    }

    public CountEnabledBannersByScopeResponse getResponse() {
        return response;
    }

    public void setResponse(CountEnabledBannersByScopeResponse response) {
        this.response = response;
    }
}
