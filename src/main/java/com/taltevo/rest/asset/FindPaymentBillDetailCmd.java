/*
 * Carries one payment order number, set through the public field or its setter after the
 * no-argument constructor.
 */
package com.taltevo.rest.asset;

public class FindPaymentBillDetailCmd {
    public String paymentOrderNum;

    public FindPaymentBillDetailCmd() {
    }

    public String getPaymentOrderNum() {
        return paymentOrderNum;
    }

    public void setPaymentOrderNum(String paymentOrderNum) {
        this.paymentOrderNum = paymentOrderNum;
    }
}
