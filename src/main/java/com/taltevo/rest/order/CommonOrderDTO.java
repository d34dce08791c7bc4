/*
 * Describes a generic order to be paid: identifiers, subject and body text, a BigDecimal total,
 * and an appKey, timestamp, randomNum and signature carried alongside. All fields are public
 * wrapper types, so each may be null, and setters store values without checks. totalFee as
 * BigDecimal keeps its exact scale; BigDecimal.equals treats 1.0 and 1.00 as different, so amount
 * comparisons should use compareTo.
 */
package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CommonOrderDTO {
    public String orderNo;

    public String orderType;

    public String subject;

    public String body;

    public BigDecimal totalFee;

    /**
     * Stored as given; nothing here computes or verifies it from the other fields.
     */
    public String signature;

    public String appKey;

    public Long timestamp;

    public Integer randomNum;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
