/*
 * Has no fields; printing it goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ListAppCategoryResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
