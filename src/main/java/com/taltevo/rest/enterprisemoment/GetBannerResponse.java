/*
 * Holds the banner URL string returned for an organization.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class GetBannerResponse {
    /**
     * The URL is kept as a raw String. It is not parsed or validated here.
     */
    public String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
