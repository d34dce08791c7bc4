/*
 * Field-less type; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class PmBuildingDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
