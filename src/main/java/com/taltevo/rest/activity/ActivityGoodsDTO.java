/*
 * Empty payload type; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Activity goods as carried in REST payloads.
 */
public class ActivityGoodsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
