/*
 * Declares no fields; toString only passes this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class ListOrganizationPunchLogsResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
