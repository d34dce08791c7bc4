package com.taltevo.pay.order;

/**
 * Payment state of an order; payStatus 1 means paid.
 */
public class QueryOrderPaymentStatusCommandResponse {
    public Integer payStatus;

    public Integer getPayStatus() {
        return payStatus;
    }
}
