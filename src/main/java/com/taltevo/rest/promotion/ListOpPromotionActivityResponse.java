/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion;

import com.taltevo.util.StringHelper;

public class ListOpPromotionActivityResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
