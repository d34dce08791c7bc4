/*
 * Filter and paging request that, unlike the other list commands here, does not extend
 * BizSystemBaseCommand and so carries none of that class's fields. It filters by orderId instead
 * of a business order number, adds an orderRemark1 string, and keeps flowType as an Integer.
 */
package com.taltevo.pay.order;

public class ListOrdersOnMyAccountCommand {
    //订单Id
    public Long orderId;
    //交易类型（订单类型）
    public Integer orderType;
    //流水类型
    public Integer flowType;
    //交易起始时间
    public Long beginTime;
    //交易结束时间
    public Long endTime;
    //交易起始金额
    public Long beginAmount;
    //交易结束金额
    public Long endAmount;
    /**
     * orderRemark1 has no note of its own; it is a plain String stored exactly as set, null
     * included.
     */
    public String orderRemark1;
    //分页
    public Long offset;
    //分页
    public Long limit;

    public Long getBeginAmount() {
        return beginAmount;
    }

    public Long getBeginTime() {
        return beginTime;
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

    /**
     * limit and offset are returned as stored, and no default page size is applied when they are
     * null.
     */
    public Long getLimit() {
        return limit;
    }

    public Long getOffset() {
        return offset;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderRemark1() {
        return orderRemark1;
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

    /**
     * orderId is a Long, so a null id is accepted and kept.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
