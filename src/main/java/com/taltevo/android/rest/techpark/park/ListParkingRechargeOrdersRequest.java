/*
 * Sends one ListParkingRechargeOrdersCommand per page and reads it as
 * ListParkingRechargeOrdersRestResponse; unlike the topic request, the api key is left to the
 * base, so paging state lives in the command and the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;

/**
 * Lists the recharge orders of the user, one page at a time at "/techpark/park/listParkingRechargeOrders".
 */
public class ListParkingRechargeOrdersRequest extends RestRequestBase {

    public ListParkingRechargeOrdersRequest(Context context, ListParkingRechargeOrdersCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingRechargeOrders");
        setResponseClazz(ListParkingRechargeOrdersRestResponse.class);
    }
}
