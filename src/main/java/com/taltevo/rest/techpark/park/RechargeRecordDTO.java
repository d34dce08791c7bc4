/*
 * Declares no fields; toString only passes this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.park;

import com.taltevo.util.StringHelper;

public class RechargeRecordDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
