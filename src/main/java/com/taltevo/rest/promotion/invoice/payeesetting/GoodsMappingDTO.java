/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.util.StringHelper;

public class GoodsMappingDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
