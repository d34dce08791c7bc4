/*
 * Has no fields; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ListServiceModulesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
