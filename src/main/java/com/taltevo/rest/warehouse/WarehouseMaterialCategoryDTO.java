/*
 * Category type whose toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class WarehouseMaterialCategoryDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
