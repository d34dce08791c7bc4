/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list banners call.
 */
public class ListBannersResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
