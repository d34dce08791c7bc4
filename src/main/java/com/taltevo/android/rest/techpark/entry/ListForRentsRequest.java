/*
 * Sends a ListBuildingForRentCommand and reads the reply as EntryListForRentsRestResponse; the
 * class is named ListForRents while the endpoint lists buildings for rent, so search by the path
 * when tracing callers.
 */
package com.taltevo.android.rest.techpark.entry;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListForRentsRestResponse;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;

/**
 * Posts the command to "/techpark/entry/listBuildingForRents".
 */
public class ListForRentsRequest extends RestRequestBase {

    public ListForRentsRequest(Context context, ListBuildingForRentCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listBuildingForRents");
        setResponseClazz(EntryListForRentsRestResponse.class);
    }
}
