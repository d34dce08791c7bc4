/*
 * No fields; toString is the sole method, calling StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetRoomDetailResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
