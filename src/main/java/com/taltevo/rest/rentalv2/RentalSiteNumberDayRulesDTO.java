/*
 * No fields are declared; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalSiteNumberDayRulesDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
