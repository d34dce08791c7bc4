/*
 * Declares no fields. toString hands the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Building info as carried in REST payloads.
 */
public class BuildingInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
