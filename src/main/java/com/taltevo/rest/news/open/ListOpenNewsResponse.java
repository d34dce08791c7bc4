/*
 * Declares no fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.news.open;

import com.taltevo.util.StringHelper;

public class ListOpenNewsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
