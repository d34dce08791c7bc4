/*
 * A class without fields whose toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetRoomByStatusResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
