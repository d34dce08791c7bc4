/*
 * Declares no fields; its only method, toString, delegates to StringHelper.toJsonString with this
 * object.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get express order detail call.
 */
public class GetExpressOrderDetailResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
