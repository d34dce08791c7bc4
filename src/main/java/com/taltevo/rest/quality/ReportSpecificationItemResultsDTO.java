/*
 * Has no fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

public class ReportSpecificationItemResultsDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
