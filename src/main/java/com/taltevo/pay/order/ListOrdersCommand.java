/*
 * Filter and paging request for order listings, on top of BizSystemBaseCommand's fields, with
 * begin and end pairs for time and amount. Every field is a wrapper, so any filter left unset is
 * null.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class ListOrdersCommand extends BizSystemBaseCommand {
    public String bizOrderNo;
    public Integer orderType;
    /**
     * beginTime and endTime, like beginAmount and endAmount, form a range; nothing here checks
     * that begin is not after end, so a begin of 500 with an end of 100 is stored as given.
     */
    public Long beginTime;
    public Long endTime;
    public Long beginAmount;
    public Long endAmount;
    public Integer paymentStatus;
    public Integer paymentType;
    /**
     * flowType is a String here but an Integer in ListOrdersOnAccountCommand and
     * ListOrdersOnMyAccountCommand, so values cannot be copied between them directly.
     */
    public String flowType;
    public Long offset;
    public Long limit;

    public Long getBeginAmount() {
        return beginAmount;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public Long getEndAmount() {
        return endAmount;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFlowType() {
        return flowType;
    }

    public Long getLimit() {
        return limit;
    }

    public Long getOffset() {
        return offset;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setBeginAmount(Long beginAmount) {
        this.beginAmount = beginAmount;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public void setEndAmount(Long endAmount) {
        this.endAmount = endAmount;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }
}
