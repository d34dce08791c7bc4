/*
 * Holds a request that applies one monthly payment limit and one list of per-scene limits to a
 * batch of employees in one organization. Fields are public and also reachable through getters and
 * setters. toString renders the whole command as JSON through StringHelper.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * The command holds a single month limit and a single scene-limit list for the whole employees
 * list, so every listed employee gets the same values.
 */
public class BatchCreateOrUpdateEmployeePaymentLimitCommand {
    /**
     * 企业下的员工
     */
    public List<EmployeeSimpleDTO> employees;

    /**
     * 月支付限额
     */
    public BigDecimal employeeMonthLimitAmount;

    /**
     * 各业务员工额度限制
     */
    public List<EmployeePaymentSceneLimitSimpleDTO> employeePaymentSceneLimits;

    /**
     * 企业ID
     */
    public Long organizationId;

    /**
     * This is a BigDecimal month limit; per-scene limits are carried separately in
     * employeePaymentSceneLimits.
     */
    public BigDecimal getEmployeeMonthLimitAmount() {
        return employeeMonthLimitAmount;
    }

    public List<EmployeePaymentSceneLimitSimpleDTO> getEmployeePaymentSceneLimits() {
        return employeePaymentSceneLimits;
    }

    public List<EmployeeSimpleDTO> getEmployees() {
        return employees;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setEmployeeMonthLimitAmount(BigDecimal employeeMonthLimitAmount) {
        this.employeeMonthLimitAmount = employeeMonthLimitAmount;
    }

    public void setEmployeePaymentSceneLimits(List<EmployeePaymentSceneLimitSimpleDTO> employeePaymentSceneLimits) {
        this.employeePaymentSceneLimits = employeePaymentSceneLimits;
    }

    public void setEmployees(List<EmployeeSimpleDTO> employees) {
        this.employees = employees;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
