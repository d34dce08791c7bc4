/*
 * Carries no fields; toString delegates to StringHelper.toJsonString, passing this object as is.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get express insured documents call.
 */
public class GetExpressInsuredDocumentsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
