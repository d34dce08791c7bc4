/*
 * Carries no state; toString simply returns StringHelper.toJsonString of itself.
 */
package com.taltevo.rest.supplier;

import com.taltevo.util.StringHelper;

public class SearchSuppliersDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
