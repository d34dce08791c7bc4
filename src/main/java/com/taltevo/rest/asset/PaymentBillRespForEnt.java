/*
 * Describes one payment order for a bill group: order number, pay time, payer, target, amount,
 * period strings, remark, two status codes and a list of child PaymentOrderBillForEntDTO entries.
 * Besides the usual public fields and accessors, it can be copied through clone, which copies the
 * fields shallowly.
 */
package com.taltevo.rest.asset;

import java.math.BigDecimal;
import java.util.List;

public class PaymentBillRespForEnt implements Cloneable {
    public Long billGroupId;
    public String billGroupName;
    public String paymentOrderNum;
    public String payTime;
    public String payerName;
    public String targetName;
    public BigDecimal orderAmount;
    public String dateStrBegin;
    public String dateStrEnd;
    public String orderRemark2;
    /**
     * paymentStatus is an Integer while state is a Byte; both are boxed and may be null.
     */
    public Integer paymentStatus;
    public Byte state;
    public String dateStr;
    /**
     * Child rows nested under this order; the list is held by reference and is shared with any
     * clone.
     */
    public List<PaymentOrderBillForEntDTO> children;

    /**
     * super.clone copies each field as is, so the copy and the original point to the same children
     * list and the same BigDecimal and String objects. Reassigning a field on one leaves the other
     * alone, but adding to or removing from children changes both. Because the class implements
     * Cloneable, the declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public List<PaymentOrderBillForEntDTO> getChildren() {
        return children;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderRemark2() {
        return orderRemark2;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPaymentOrderNum() {
        return paymentOrderNum;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Byte getState() {
        return state;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    /**
     * Replaces the reference only; on a cloned object this is how to stop sharing the list with
     * the original.
     */
    public void setChildren(List<PaymentOrderBillForEntDTO> children) {
        this.children = children;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderRemark2(String orderRemark2) {
        this.orderRemark2 = orderRemark2;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPaymentOrderNum(String paymentOrderNum) {
        this.paymentOrderNum = paymentOrderNum;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
