/*
 * Has no fields; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

public class GetCategoryIdByEntryIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
