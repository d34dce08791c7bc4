/*
 * Defines nothing but a toString that forwards to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class OfficeCategoryDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
