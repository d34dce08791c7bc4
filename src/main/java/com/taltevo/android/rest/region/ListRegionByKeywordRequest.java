/*
 * Sends the keyword search with a ListRegionCommand and shares ListRegionRestResponse with the
 * other region requests, so getRegionDTOs returns the same shape in each.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.ListRegionRestResponse;
import com.taltevo.rest.region.RegionDTO;

import java.util.List;

/**
 * Lists the regions whose names match a keyword.
 */
public class ListRegionByKeywordRequest extends RestRequestBase {

    public ListRegionByKeywordRequest(Context context, ListRegionCommand command) {
        super(context, command);
        setApi("/region/listRegionByKeyword");
        setResponseClazz(ListRegionRestResponse.class);
    }

    /**
     * The cast relies on the response class set in the constructor; null is returned until an
     * envelope exists, and a null body also comes back as null.
     */
    public List<RegionDTO> getRegionDTOs() {
        ListRegionRestResponse restResponse = (ListRegionRestResponse) getRestResponse();
        return restResponse == null ? null : restResponse.getResponse();
    }
}
