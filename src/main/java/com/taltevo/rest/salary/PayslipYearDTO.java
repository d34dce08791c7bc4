/*
 * Groups the MonthPayslipDetailDTO entries of one year under a year string;
 * ListUserPayslipsResponse holds a list of these.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PayslipYearDTO {
    /**
     * The year is kept as text, not as a number.
     */
    public String year;

    /**
     * ItemType names the same class as the list element type; change both together.
     */
    @ItemType(MonthPayslipDetailDTO.class)
    public List<MonthPayslipDetailDTO> monthPayslipDetails;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthPayslipDetailDTO> getMonthPayslipDetails() {
        return monthPayslipDetails;
    }

    public void setMonthPayslipDetails(List<MonthPayslipDetailDTO> monthPayslipDetails) {
        this.monthPayslipDetails = monthPayslipDetails;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
