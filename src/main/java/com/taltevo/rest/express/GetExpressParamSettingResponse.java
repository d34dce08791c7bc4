/*
 * Carries no fields of its own; toString forwards this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get express param setting call.
 */
public class GetExpressParamSettingResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
