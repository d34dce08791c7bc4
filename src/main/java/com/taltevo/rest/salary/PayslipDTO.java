/*
 * Carries no fields; toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class PayslipDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
