/*
 * Declares only toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the count enabled banners by scope call.
 */
public class CountEnabledBannersByScopeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
