/*
 * No fields here; toString returns the JSON produced by StringHelper.toJsonString.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintSettingResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
