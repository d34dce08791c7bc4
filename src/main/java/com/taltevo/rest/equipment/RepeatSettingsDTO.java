/*
 * Carries no fields; toString returns StringHelper.toJsonString called on this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Repeat settings as carried in REST payloads.
 */
public class RepeatSettingsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
