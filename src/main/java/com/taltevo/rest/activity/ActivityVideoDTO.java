/*
 * Fieldless payload type; its toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Activity video as carried in REST payloads.
 */
public class ActivityVideoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
