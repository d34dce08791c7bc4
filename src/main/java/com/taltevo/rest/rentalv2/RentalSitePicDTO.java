/*
 * Declares no fields; toString returns the StringHelper JSON of the instance.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalSitePicDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
