/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

/**
 * Banner order as carried in REST payloads.
 */
public class BannerOrder {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
