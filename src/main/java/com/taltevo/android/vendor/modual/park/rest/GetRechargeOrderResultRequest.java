/*
 * Wraps a GetRechargeResultCommand, whose name differs from that of the request, with a fixed path
 * and the GetRechargeOrderResultRestResponse reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.GetRechargeResultCommand;

/**
 * Reads the result of a paid recharge order at "/techpark/park/getRechargeOrderResult".
 */
public class GetRechargeOrderResultRequest extends RestRequestBase {

    /**
     * The context and the command pass unchanged to RestRequestBase.
     */
    public GetRechargeOrderResultRequest(Context context, GetRechargeResultCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getRechargeOrderResult");
        setResponseClazz(GetRechargeOrderResultRestResponse.class);
    }
}
