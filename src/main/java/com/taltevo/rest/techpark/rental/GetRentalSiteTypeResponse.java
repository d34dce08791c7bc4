/*
 * Defines only toString, which delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class GetRentalSiteTypeResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
