/*
 * Wraps a GetFreeSpaceNumCommand so that every instance posts to the same path and declares
 * GetFreeSpaceNumRestResponse as its reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;

/**
 * Reads the free spaces of a parking lot at "/techpark/park/getFreeSpaceNum".
 */
public class GetFreeSpaceNumRequest extends RestRequestBase {

    /**
     * Only the command varies between calls.
     */
    public GetFreeSpaceNumRequest(Context context, GetFreeSpaceNumCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getFreeSpaceNum");
        setResponseClazz(GetFreeSpaceNumRestResponse.class);
    }
}
