/*
 * Carries one customer's economic figures for one period as a mutable bean. Every field is public
 * and also has a plain getter and setter, so direct field writes and setter calls change the same
 * state. No method validates, converts or derives anything, and each getter returns exactly what
 * was last stored, including null. Unlike the entry and event DTOs, it keeps Object's default
 * toString.
 */
package com.taltevo.rest.customer;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CustomerEconomicIndicatorDTO {
    public Long id;
    public Long customerId;
    /**
     * Boxed Byte, so null means unset, and unboxing a null value to byte throws
     * NullPointerException.
     */
    public Byte customerType;
    /*增值税*/
    public BigDecimal valueAddedTax;
    /*营业税*/
    public BigDecimal businessTax;
    /**
     * The amounts are BigDecimal, whose equals also compares scale: 1.0 and 1.00 are unequal by
     * equals, but compareTo returns 0. Use compareTo when comparing amounts.
     */
    public BigDecimal turnover;
    /**
     * Stored on its own. Nothing here adds the separate tax fields into this total, so callers
     * must keep them consistent.
     */
    public BigDecimal totalTaxAmount;
    public BigDecimal taxPayment;
    /*个人所得税*/
    public BigDecimal individualIncomeTax;
    /*营业所得税*/
    public BigDecimal businessIncomeTax;
    /*外企所得税*/
    public BigDecimal foreignCompanyIncomeTax;
    /*税务指数*/
    public BigDecimal taxIndex;
    /*利润总额*/
    public BigDecimal totalProfit;
    /*销售额*/
    public BigDecimal sales;
    /*资产总额*/
    public BigDecimal totalAssets;
    /*月份*/
    public java.sql.Timestamp month;
    public Integer namespaceId;

    public BigDecimal getBusinessIncomeTax() {
        return businessIncomeTax;
    }

    public BigDecimal getBusinessTax() {
        return businessTax;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public BigDecimal getForeignCompanyIncomeTax() {
        return foreignCompanyIncomeTax;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getIndividualIncomeTax() {
        return individualIncomeTax;
    }

    /**
     * Returns the stored Timestamp reference itself. Timestamp is mutable, so changing the
     * returned object changes this DTO's month as well.
     */
    public Timestamp getMonth() {
        return month;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public BigDecimal getSales() {
        return sales;
    }

    public BigDecimal getTaxIndex() {
        return taxIndex;
    }

    public BigDecimal getTaxPayment() {
        return taxPayment;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public BigDecimal getTurnover() {
        return turnover;
    }

    public BigDecimal getValueAddedTax() {
        return valueAddedTax;
    }

    public void setBusinessIncomeTax(BigDecimal businessIncomeTax) {
        this.businessIncomeTax = businessIncomeTax;
    }

    public void setBusinessTax(BigDecimal businessTax) {
        this.businessTax = businessTax;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setForeignCompanyIncomeTax(BigDecimal foreignCompanyIncomeTax) {
        this.foreignCompanyIncomeTax = foreignCompanyIncomeTax;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndividualIncomeTax(BigDecimal individualIncomeTax) {
        this.individualIncomeTax = individualIncomeTax;
    }

    /**
     * Keeps the caller's Timestamp without copying it, so later changes to that object show
     * through getMonth.
     */
    public void setMonth(Timestamp month) {
        this.month = month;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSales(BigDecimal sales) {
        this.sales = sales;
    }

    public void setTaxIndex(BigDecimal taxIndex) {
        this.taxIndex = taxIndex;
    }

    public void setTaxPayment(BigDecimal taxPayment) {
        this.taxPayment = taxPayment;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setTurnover(BigDecimal turnover) {
        this.turnover = turnover;
    }

    public void setValueAddedTax(BigDecimal valueAddedTax) {
        this.valueAddedTax = valueAddedTax;
    }
}
