/*
 * Declares nothing beyond toString, which defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetSpaceResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
