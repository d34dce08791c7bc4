/*
 * Declares no fields, so toString on a plain instance yields the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ListOperateServicesResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
