/*
 * Declares no fields of its own; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class ListPersonalCenterSettingsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
