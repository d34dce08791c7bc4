/*
 * Declares no fields; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class CategoryDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
