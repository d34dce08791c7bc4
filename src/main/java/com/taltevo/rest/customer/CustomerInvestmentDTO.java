/*
 * Describes one funding record for a customer as a mutable bean: round, time, equity, loans and
 * government project. Its public fields and accessors share state, and no method validates,
 * converts or derives a value.
 */
package com.taltevo.rest.customer;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CustomerInvestmentDTO {
    /*投资轮次*/
    public String investmentRound;
    /*投资时间*/
    public java.sql.Timestamp investmentTime;
    /*股权融资*/
    public BigDecimal equityFinancing;
    /*银行贷款*/
    public BigDecimal bankLoans;
    /*政府项目*/
    public String governmentProject;
    /**
     * id, customerId, customerType and namespaceId are plain boxed values. Nothing here checks
     * that they refer to an existing customer, and each may be null.
     */
    public Long id;
    public Long customerId;
    public Byte customerType;

    public Integer namespaceId;

    /**
     * BigDecimal equality includes scale, so 5.0 and 5.00 differ by equals. Use compareTo to
     * compare loan or equity amounts.
     */
    public BigDecimal getBankLoans() {
        return bankLoans;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public BigDecimal getEquityFinancing() {
        return equityFinancing;
    }

    public String getGovernmentProject() {
        return governmentProject;
    }

    public Long getId() {
        return id;
    }

    public String getInvestmentRound() {
        return investmentRound;
    }

    /**
     * Returns the stored mutable Timestamp itself, so changing it changes this record.
     */
    public Timestamp getInvestmentTime() {
        return investmentTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setBankLoans(BigDecimal bankLoans) {
        this.bankLoans = bankLoans;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setEquityFinancing(BigDecimal equityFinancing) {
        this.equityFinancing = equityFinancing;
    }

    public void setGovernmentProject(String governmentProject) {
        this.governmentProject = governmentProject;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvestmentRound(String investmentRound) {
        this.investmentRound = investmentRound;
    }

    /**
     * Stores the caller's Timestamp without copying it.
     */
    public void setInvestmentTime(Timestamp investmentTime) {
        this.investmentTime = investmentTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
