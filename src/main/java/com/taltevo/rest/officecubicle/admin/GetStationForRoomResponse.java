/*
 * Field-less; the one override returns StringHelper.toJsonString of this.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetStationForRoomResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
