/*
 * Fieldless; its only method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Target as carried in REST payloads.
 */
public class TargetDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
