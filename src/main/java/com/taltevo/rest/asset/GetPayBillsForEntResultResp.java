/*
 * Reports one payment state as a boxed Integer, which stays null until it is set.
 */
package com.taltevo.rest.asset;

public class GetPayBillsForEntResultResp {
    public Integer payState; //1：未支付 2：已支付

    public GetPayBillsForEntResultResp() {
    }

    public Integer getPayState() {
        return payState;
    }

    public void setPayState(Integer payState) {
        this.payState = payState;
    }
}
