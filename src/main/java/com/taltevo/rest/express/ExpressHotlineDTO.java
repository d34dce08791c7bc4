/*
 * No fields here; toString returns StringHelper.toJsonString applied to this object.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Express hotline as carried in REST payloads.
 */
public class ExpressHotlineDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
