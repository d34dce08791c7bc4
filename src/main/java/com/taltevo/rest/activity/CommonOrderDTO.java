/*
 * Fieldless payload type whose toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Common order as carried in REST payloads.
 */
public class CommonOrderDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
