/*
 * Only toString is defined; it delegates to StringHelper.toJsonString and holds no state.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Payload of the check operation call.
 */
public class CheckOperationResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
