/*
 * Holds one period's economic figures for a customer: the shared namespace, customer, customer
 * type, organization and community ids, a month value, and twelve BigDecimal amounts covering
 * sales, assets, profit, turnover, tax headings and a tax index. Every field is public and boxed,
 * so any may be null and may be set without the setters. It declares no toString, so printing it
 * gives Object's default class-and-hash form rather than the field values.
 */
package com.taltevo.rest.customer;

import java.math.BigDecimal;

public class CreateCustomerEconomicIndicatorCommand {
    public Integer namespaceId;
    public Long customerId;
    public Byte customerType;
    public Long orgId;
    public Long communityId;
    /**
     * A Long, not a date type, so the caller decides how the month is encoded; no range such as 1
     * to 12 is checked.
     */
    public Long month;
    /**
     * Each amount keeps the scale it was given, so 5 and 5.00 compare unequal with
     * BigDecimal.equals, though compareTo reports them equal.
     */
    public BigDecimal sales;
    public BigDecimal totalAssets;
    public BigDecimal totalProfit;
    /**
     * Stored separately from the individual tax fields below. Nothing here checks that it equals
     * their sum, so a total of 100 with parts of 60 and 30 is accepted.
     */
    public BigDecimal totalTaxAmount;
    public BigDecimal turnover;
    public BigDecimal valueAddedTax;
    public BigDecimal taxPayment;
    public BigDecimal businessIncomeTax;
    public BigDecimal individualIncomeTax;
    public BigDecimal foreignCompanyIncomeTax;
    public BigDecimal businessTax;
    /**
     * Held as a BigDecimal like the amounts, with no scale or range applied.
     */
    public BigDecimal taxIndex;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getMonth() {
        return month;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    public BigDecimal getSales() {
        return sales;
    }

    /**
     * Stores the reference as passed; BigDecimal is immutable, so the caller cannot change the
     * stored value afterwards.
     */
    public void setSales(BigDecimal sales) {
        this.sales = sales;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public BigDecimal getTurnover() {
        return turnover;
    }

    public void setTurnover(BigDecimal turnover) {
        this.turnover = turnover;
    }

    public BigDecimal getValueAddedTax() {
        return valueAddedTax;
    }

    public void setValueAddedTax(BigDecimal valueAddedTax) {
        this.valueAddedTax = valueAddedTax;
    }

    public BigDecimal getTaxPayment() {
        return taxPayment;
    }

    public void setTaxPayment(BigDecimal taxPayment) {
        this.taxPayment = taxPayment;
    }

    public BigDecimal getBusinessIncomeTax() {
        return businessIncomeTax;
    }

    public void setBusinessIncomeTax(BigDecimal businessIncomeTax) {
        this.businessIncomeTax = businessIncomeTax;
    }

    public BigDecimal getIndividualIncomeTax() {
        return individualIncomeTax;
    }

    public void setIndividualIncomeTax(BigDecimal individualIncomeTax) {
        this.individualIncomeTax = individualIncomeTax;
    }

    public BigDecimal getForeignCompanyIncomeTax() {
        return foreignCompanyIncomeTax;
    }

    public void setForeignCompanyIncomeTax(BigDecimal foreignCompanyIncomeTax) {
        this.foreignCompanyIncomeTax = foreignCompanyIncomeTax;
    }

    public BigDecimal getBusinessTax() {
        return businessTax;
    }

    public void setBusinessTax(BigDecimal businessTax) {
        this.businessTax = businessTax;
    }

    public BigDecimal getTaxIndex() {
        return taxIndex;
    }

    public void setTaxIndex(BigDecimal taxIndex) {
        this.taxIndex = taxIndex;
    }
}
