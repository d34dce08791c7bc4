/*
 * Wraps a ListRentalOrdersCommand from the rentalv2 package and posts it under the rentalv2 path
 * rather than the techpark one, declaring ListRentalOrdersRestResponse as its reply.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;

/**
 * Lists the user's VIP space rentals at "/rentalv2/listRentalOrders".
 */
public class ListRentalOrdersRequest extends RestRequestBase {

    public ListRentalOrdersRequest(Context context, ListRentalOrdersCommand cmd) {
        super(context, cmd);
        setApi("/rentalv2/listRentalOrders");
        setResponseClazz(ListRentalOrdersRestResponse.class);
    }
}
