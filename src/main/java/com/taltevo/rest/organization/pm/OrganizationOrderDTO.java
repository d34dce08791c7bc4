/*
 * Holds an order number, a name, a description and an amount, together with an appKey, a
 * timestamp, a random number and a signature. This class computes none of these values. Callers
 * set each one through public fields or setters, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * A bill order ready to pay.
 */
public class OrganizationOrderDTO {

    public String orderNo;

    public String name;

    public String description;

    /**
     * BigDecimal keeps the amount exact, so a value such as 19.99 is stored as given, with no
     * binary rounding.
     */
    public BigDecimal amount;

    public String appKey;

    /**
     * A nullable Long whose unit and range are not fixed by this class; the caller decides what it
     * holds.
     */
    public Long timestamp;

    /**
     * A nullable Integer, stored exactly as set; nothing here generates or checks it.
     */
    public Integer randomNum;

    /**
     * Stored as given; no code in this class derives it from, or compares it with, the other
     * fields.
     */
    public String signature;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
