/*
 * Declares no fields, so toString hands StringHelper.toJsonString an object with no state of its
 * own.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get good list call.
 */
public class GetGoodListResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
