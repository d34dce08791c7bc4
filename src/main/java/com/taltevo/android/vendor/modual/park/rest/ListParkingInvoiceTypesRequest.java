/*
 * Wraps a ListParkingInvoiceTypesCommand, fixing in the constructor the path and
 * ListParkingInvoiceTypesRestResponse as its declared reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;

/**
 * Lists the invoice types of a parking lot at "/techpark/park/listParkingInvoiceTypes".
 */
public class ListParkingInvoiceTypesRequest extends RestRequestBase {

    /**
     * Only the command varies between calls, so each parking lot is asked through the same
     * endpoint.
     */
    public ListParkingInvoiceTypesRequest(Context context, ListParkingInvoiceTypesCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingInvoiceTypes");
        setResponseClazz(ListParkingInvoiceTypesRestResponse.class);
    }
}
