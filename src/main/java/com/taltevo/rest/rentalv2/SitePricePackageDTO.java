/*
 * A price package as display text: its name and a price already formatted as a string rather than
 * a number.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class SitePricePackageDTO {
    public String name;

    public String priceStr;

    public String getName() {
        return name;
    }

    public String getPriceStr() {
        return priceStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
