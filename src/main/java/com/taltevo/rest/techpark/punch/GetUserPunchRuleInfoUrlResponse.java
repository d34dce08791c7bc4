/*
 * One public url field with a getter only; producers assign the field directly, and it may be
 * null.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Where the user's punch rules are shown.
 */
public class GetUserPunchRuleInfoUrlResponse {

    public String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
