/*
 * Declares no fields. toString returns the result of StringHelper.toJsonString applied to this
 * instance.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Signup info as carried in REST payloads.
 */
public class SignupInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
