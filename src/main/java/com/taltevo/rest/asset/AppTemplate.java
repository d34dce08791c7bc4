/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * App template as carried in REST payloads.
 */
public class AppTemplate {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
