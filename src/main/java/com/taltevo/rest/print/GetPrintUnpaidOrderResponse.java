/*
 * Reports an unpaid order through an order id, an order number, a total fee and a Byte flag named
 * existFlag. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class GetPrintUnpaidOrderResponse {
    public Long orderId;
    
    public Long orderNo;
    
    /**
     * BigDecimal keeps the fee as an exact decimal, so amounts such as 0.10 are held without
     * binary rounding error.
     */
    public BigDecimal totalFee;
    
    public Byte existFlag;

    public GetPrintUnpaidOrderResponse() {
    }

    /**
     * Sets only existFlag and leaves orderId, orderNo and totalFee null. The super() call only
     * runs Object's constructor.
     */
    public GetPrintUnpaidOrderResponse(Byte existFlag) {
        super();
        this.existFlag = existFlag;
    }

    public Byte getExistFlag() {
        return existFlag;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setExistFlag(Byte existFlag) {
        this.existFlag = existFlag;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
    
    @Override
    public String toString(){
    return StringHelper.toJsonString(this);
    }
    
}
