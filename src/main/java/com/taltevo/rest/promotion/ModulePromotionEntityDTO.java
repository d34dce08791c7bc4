/*
 * No fields here; toString returns the JSON produced by StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion;

import com.taltevo.util.StringHelper;

public class ModulePromotionEntityDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
