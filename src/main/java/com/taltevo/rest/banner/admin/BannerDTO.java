/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

/**
 * Banner as carried in REST payloads.
 */
public class BannerDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
