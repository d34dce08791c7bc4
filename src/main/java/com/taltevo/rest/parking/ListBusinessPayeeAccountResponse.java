/*
 * Response type with no fields; it only overrides toString through StringHelper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class ListBusinessPayeeAccountResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
