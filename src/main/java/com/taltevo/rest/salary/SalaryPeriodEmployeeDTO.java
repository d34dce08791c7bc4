/*
 * Has no state; toString defers to StringHelper.toJsonString with this.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class SalaryPeriodEmployeeDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
