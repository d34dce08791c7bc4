/*
 * No fields are declared; toString defers entirely to StringHelper.toJsonString.
 */
package com.taltevo.rest.recommend;

import com.taltevo.util.StringHelper;

public class ListRecommendConfigResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
