/*
 * No fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class GetFamilyButtonStatusResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
