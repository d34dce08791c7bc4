/*
 * Empty data type whose toString returns StringHelper.toJsonString(this).
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class BuildingDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
