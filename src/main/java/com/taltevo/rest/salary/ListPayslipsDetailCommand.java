/*
 * Request holder naming a payslip detail id and an organization id. It has setters only, so values
 * are read through the public fields or by serialisation.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class ListPayslipsDetailCommand {
    public Long payslipDetailId;

    public Long organizationId;

    public void setPayslipDetailId(Long payslipDetailId) {
        this.payslipDetailId = payslipDetailId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
