/*
 * Without fields, it only overrides toString using StringHelper.toJsonString.
 */
package com.taltevo.rest.openapi.jindi;

import com.taltevo.util.StringHelper;

public class JindiDataDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
