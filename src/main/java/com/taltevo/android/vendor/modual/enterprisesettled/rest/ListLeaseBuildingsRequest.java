/*
 * Builds the call that lists lease buildings: the command goes to the base request, the path is
 * fixed, and the reply is read as EntryListLeaseBuildingsRestResponse from the techpark expansion
 * package.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsCommand;

/**
 * Posts the command to "/techpark/entry/listLeaseBuildings".
 */
public class ListLeaseBuildingsRequest extends RestRequestBase {

    public ListLeaseBuildingsRequest(Context context, ListLeaseBuildingsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listLeaseBuildings");
        setResponseClazz(EntryListLeaseBuildingsRestResponse.class);
    }
}
