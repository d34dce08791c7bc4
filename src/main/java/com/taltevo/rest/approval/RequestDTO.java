/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Request as carried in REST payloads.
 */
public class RequestDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
