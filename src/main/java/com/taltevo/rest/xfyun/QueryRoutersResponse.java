/*
 * Has no fields of its own, so toString renders a plain instance as the empty JSON object {}.
 */
package com.taltevo.rest.xfyun;

import com.taltevo.util.StringHelper;

public class QueryRoutersResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
