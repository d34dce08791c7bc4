/*
 * Category type whose toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public class ConfCategoryDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
