/*
 * Defines only toString, which delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class PunchRuleMapDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
