/*
 * No fields are declared; toString returns what StringHelper.toJsonString produces for this
 * object.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get express logistics detail call.
 */
public class GetExpressLogisticsDetailResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
