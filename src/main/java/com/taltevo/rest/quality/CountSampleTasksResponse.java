/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

public class CountSampleTasksResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
