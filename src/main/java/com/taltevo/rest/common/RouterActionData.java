/*
 * Holds a single router url, read through getUrl or the public field. toString delegates to
 * StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

public class RouterActionData {
    public String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
