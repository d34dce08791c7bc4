/*
 * Exposes one public url field with a getter and no setter, so producers assign it directly.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Where the leave rules are shown.
 */
public class GetAdjustRuleUrlResponse {

    public String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
