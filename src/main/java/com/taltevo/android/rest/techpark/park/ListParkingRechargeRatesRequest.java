/*
 * Sends a ListParkingRechargeRatesCommand and maps the answer to
 * ListParkingRechargeRatesRestResponse; the rates are handed back only through that response, with
 * nothing stored or cached on the request itself.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;

/**
 * Lists the recharge rates of a card at "/techpark/park/listParkingRechargeRates".
 */
public class ListParkingRechargeRatesRequest extends RestRequestBase {

    public ListParkingRechargeRatesRequest(Context context, ListParkingRechargeRatesCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingRechargeRates");
        setResponseClazz(ListParkingRechargeRatesRestResponse.class);
    }
}
