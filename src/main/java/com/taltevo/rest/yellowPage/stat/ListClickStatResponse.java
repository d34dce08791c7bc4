/*
 * Declares no fields, so a plain instance serializes as the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage.stat;

import com.taltevo.util.StringHelper;

public class ListClickStatResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
