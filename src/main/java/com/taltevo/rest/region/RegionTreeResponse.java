/*
 * Declares no fields; toString hands this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

public class RegionTreeResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
