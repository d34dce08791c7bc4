/*
 * No fields or setters exist here, so toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Module promotion entity as carried in REST payloads.
 */
public class ModulePromotionEntityDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
