/*
 * Has no fields; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.news.open;

import com.taltevo.util.StringHelper;

public class CreateNewsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
