/*
 * Renders the query condition as JSON through StringHelper in toString.
 */
package com.taltevo.query;

import com.taltevo.util.StringHelper;

public class QueryCondition {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
