/*
 * Plain event holding one payment outcome: order number, status, error code and error description,
 * all set together when it is built.
 */
package com.taltevo.android.pay;

/**
 * EventBus form of the payment result broadcast. Status: 0 success, -1 failure, -2 cancel.
 */
public class PaymentNotifyEvent {
    public String orderNo;
    public int status;
    public int errorCode;
    /**
     * Public like the other fields. Unlike them it has no getter, so it is read straight from the
     * field.
     */
    public String errorDesc;

    public PaymentNotifyEvent(String orderNo, int status, int errorCode, String errorDesc) {
        this.orderNo = orderNo;
        this.status = status;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
