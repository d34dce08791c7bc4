/*
 * Builds the generic region list request from a ListRegionCommand; the list is not cached, only
 * read back from the response through getRegionDTOs.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.ListRegionRestResponse;
import com.taltevo.rest.region.RegionDTO;

import java.util.List;

/**
 * Lists regions at "/region/list".
 */
public class ListRequest extends RestRequestBase {

    public ListRequest(Context context, ListRegionCommand cmd) {
        super(context, cmd);
        setApi("/region/list");
        setResponseClazz(ListRegionRestResponse.class);
    }

    /**
     * Meant for after the request completes; before then, or without an envelope, the result is
     * null.
     */
    public List<RegionDTO> getRegionDTOs() {
        ListRegionRestResponse restResponse = (ListRegionRestResponse) getRestResponse();
        return restResponse == null ? null : restResponse.getResponse();
    }
}
