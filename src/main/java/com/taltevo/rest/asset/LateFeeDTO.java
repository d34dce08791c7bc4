/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Late fee as carried in REST payloads.
 */
public class LateFeeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
