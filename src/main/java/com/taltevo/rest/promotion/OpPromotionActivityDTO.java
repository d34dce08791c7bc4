/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.promotion;

import com.taltevo.util.StringHelper;

public class OpPromotionActivityDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
