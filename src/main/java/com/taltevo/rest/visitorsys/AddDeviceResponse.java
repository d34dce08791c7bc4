/*
 * Response type whose toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class AddDeviceResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
