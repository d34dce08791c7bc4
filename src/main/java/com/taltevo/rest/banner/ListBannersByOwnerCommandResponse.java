/*
 * No fields or setters exist here, so toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list banners by owner command call.
 */
public class ListBannersByOwnerCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
