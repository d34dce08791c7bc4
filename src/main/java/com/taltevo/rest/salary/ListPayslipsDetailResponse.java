/*
 * Wraps the list of SalaryPeriodEmployeeEntityDTO entries returned for a payslip detail. @ItemType
 * names the element class, and the getter returns the stored list itself.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPayslipsDetailResponse {
    @ItemType(SalaryPeriodEmployeeEntityDTO.class)
    public List<SalaryPeriodEmployeeEntityDTO> salaryPeriodEmployeeEntities;

    public List<SalaryPeriodEmployeeEntityDTO> getSalaryPeriodEmployeeEntities() {
        return salaryPeriodEmployeeEntities;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
