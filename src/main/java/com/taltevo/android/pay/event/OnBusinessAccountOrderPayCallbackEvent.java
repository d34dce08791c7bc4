/*
 * Carries the result of a business-account order payment; each constructor fills one field and
 * leaves the other null, so normally only one of the response and errorDes is set.
 */
package com.taltevo.android.pay.event;

import com.taltevo.pay.order.PayOrderCommandResponse;

public class OnBusinessAccountOrderPayCallbackEvent {
    public PayOrderCommandResponse payOrderCommandResponse;
    public String errorDes;

    public OnBusinessAccountOrderPayCallbackEvent(PayOrderCommandResponse payOrderCommandResponse){
        this.payOrderCommandResponse = payOrderCommandResponse;
    }

    public String getErrorDes() {
        return errorDes;
    }

    public PayOrderCommandResponse getPayOrderCommandResponse(){ return payOrderCommandResponse; }

    public OnBusinessAccountOrderPayCallbackEvent(String errorDes){
        this.errorDes = errorDes;
    }
}
