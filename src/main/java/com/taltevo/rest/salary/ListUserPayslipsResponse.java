/*
 * Holds a user's payslips as a list of PayslipYearDTO year groups.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserPayslipsResponse {
    /**
     * ItemType repeats the list's element class; keep both in step.
     */
    @ItemType(PayslipYearDTO.class)
    public List<PayslipYearDTO> payslipYears;

    public List<PayslipYearDTO> getPayslipYears() {
        return payslipYears;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
