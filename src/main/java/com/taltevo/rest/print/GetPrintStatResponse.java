/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintStatResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
