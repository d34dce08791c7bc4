/*
 * No setter exists; the public field is written directly and read via its getter.
 */
package com.taltevo.rest.order;

/**
 * Extra data of a pay method; getOrderInfoUrl is where the order's payment status is queried.
 */
public class PaymentExtendInfo {
    public String getOrderInfoUrl;

    public String getGetOrderInfoUrl() {
        return getOrderInfoUrl;
    }
}
