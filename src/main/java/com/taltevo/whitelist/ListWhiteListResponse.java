/*
 * Renders the whitelist reply as JSON through StringHelper in toString.
 */
package com.taltevo.whitelist;

import com.taltevo.util.StringHelper;

public class ListWhiteListResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
