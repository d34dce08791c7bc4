/*
 * Defines only toString, which delegates to StringHelper.toJsonString with this very object.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class ListRentalSiteItemsCommandResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
