/*
 * Response that holds a single Byte flag, appShowPay, which is null until set.
 */
package com.taltevo.rest.asset;

public class JudgeAppShowPayResponse {
    public Byte appShowPay;

    public Byte getAppShowPay() {
        return appShowPay;
    }

    public void setAppShowPay(Byte appShowPay) {
        this.appShowPay = appShowPay;
    }
}
