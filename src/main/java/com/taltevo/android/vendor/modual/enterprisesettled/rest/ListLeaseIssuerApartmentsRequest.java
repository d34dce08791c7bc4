/*
 * Builds the call that lists the apartments of a lease issuer: the constructor passes the command
 * to the base request, sets the fixed path and names EntryListLeaseIssuerApartmentsRestResponse as
 * the reply type.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerApartmentsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerApartmentsCommand;

/**
 * Posts the command to "/techpark/entry/listLeaseIssuerApartments".
 */
public class ListLeaseIssuerApartmentsRequest extends RestRequestBase {

    public ListLeaseIssuerApartmentsRequest(Context context, ListLeaseIssuerApartmentsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listLeaseIssuerApartments");
        setResponseClazz(EntryListLeaseIssuerApartmentsRestResponse.class);
    }
}
