/*
 * One month's payslip entry inside a PayslipYearDTO: the salary period as text, a payslip detail
 * id and a creation time, each with a getter and setter.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class MonthPayslipDetailDTO {
    public String salaryPeriod;

    public Long payslipDetailId;

    /**
     * A plain boxed Long; nothing here fixes its unit or lets it default.
     */
    public Long createTime;

    public String getSalaryPeriod() {
        return salaryPeriod;
    }

    public void setSalaryPeriod(String salaryPeriod) {
        this.salaryPeriod = salaryPeriod;
    }

    public Long getPayslipDetailId() {
        return payslipDetailId;
    }

    public void setPayslipDetailId(Long payslipDetailId) {
        this.payslipDetailId = payslipDetailId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
