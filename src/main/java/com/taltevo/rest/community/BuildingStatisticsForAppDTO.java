/*
 * Declares no fields of its own. toString hands the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Building statistics for app as carried in REST payloads.
 */
public class BuildingStatisticsForAppDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
