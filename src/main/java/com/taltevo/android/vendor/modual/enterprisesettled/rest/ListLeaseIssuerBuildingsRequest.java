/*
 * Builds the call that lists the buildings of a lease issuer: the command goes to the base
 * request, the path is fixed, and replies are read as EntryListLeaseIssuerBuildingsRestResponse
 * from the techpark expansion package.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsCommand;

/**
 * Posts the command to "/techpark/entry/listLeaseIssuerBuildings".
 */
public class ListLeaseIssuerBuildingsRequest extends RestRequestBase {

    public ListLeaseIssuerBuildingsRequest(Context context, ListLeaseIssuerBuildingsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listLeaseIssuerBuildings");
        setResponseClazz(EntryListLeaseIssuerBuildingsRestResponse.class);
    }
}
