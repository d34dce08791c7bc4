/*
 * Holds no state; its single method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Charging standard as carried in REST payloads.
 */
public class ChargingStandardDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
