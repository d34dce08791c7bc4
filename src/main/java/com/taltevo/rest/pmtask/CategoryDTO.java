/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

public class CategoryDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
