/*
 * Has no fields; toString passes the instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

public class SearchClearanceLogsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
