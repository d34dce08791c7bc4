/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

public class ListUserTasksResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
