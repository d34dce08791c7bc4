/*
 * Declares no fields, so toString passes an object without state to StringHelper.toJsonString.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get express business note call.
 */
public class GetExpressBusinessNoteResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
