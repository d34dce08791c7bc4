/*
 * Declares no fields. toString passes the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Id name as carried in REST payloads.
 */
public class IdNameDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
