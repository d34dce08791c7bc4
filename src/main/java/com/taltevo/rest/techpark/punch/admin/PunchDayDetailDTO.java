/*
 * Its only behaviour is a toString that passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class PunchDayDetailDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
