/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class ListVersionListResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
