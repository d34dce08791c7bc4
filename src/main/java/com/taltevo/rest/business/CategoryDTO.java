/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Category as carried in REST payloads.
 */
public class CategoryDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
