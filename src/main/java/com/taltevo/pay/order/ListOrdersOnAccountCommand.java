/*
 * Filter and paging request on top of BizSystemBaseCommand's fields, shaped like ListOrdersCommand
 * but without paymentStatus or paymentType, and with flowType as an Integer. All fields are
 * wrappers and start as null.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class ListOrdersOnAccountCommand extends BizSystemBaseCommand {

    public String bizOrderNo;

    public Integer orderType;

    public Integer flowType;

    /**
     * No ordering between beginTime and endTime, or between beginAmount and endAmount, is enforced
     * when they are set.
     */
    public Long beginTime;

    public Long endTime;

    public Long beginAmount;

    public Long endAmount;

    /**
     * offset and limit are Long and unchecked, so negative or null values pass through unchanged.
     */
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

    public Integer getFlowType() {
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

    public void setFlowType(Integer flowType) {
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
}
