/*
 * Declares no fields; toString passes the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class RequestFieldDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
