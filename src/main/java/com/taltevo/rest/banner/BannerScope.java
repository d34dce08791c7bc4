/*
 * Holds no state; its single method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

/**
 * Banner scope as carried in REST payloads.
 */
public class BannerScope {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
