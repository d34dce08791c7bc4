/*
 * Has no fields. Printing an instance yields whatever StringHelper.toJsonString returns for it.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the video capability call.
 */
public class VideoCapabilityResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
