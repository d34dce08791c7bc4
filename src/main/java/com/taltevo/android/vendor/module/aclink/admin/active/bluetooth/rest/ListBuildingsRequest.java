/*
 * Binds a command to the building-list path and names ListBuildingsRestResponse as the reply
 * class, so a callback may cast the reply to it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListBuildingsRestResponse;

/**
 * Lists the buildings of a community at "/community/listBuildings".
 */
public class ListBuildingsRequest extends RestRequestBase {

    /**
     * The command is passed through untyped.
     */
    public ListBuildingsRequest(Context context, Object command) {
        super(context, command);
        setApi("/community/listBuildings");
        setResponseClazz(ListBuildingsRestResponse.class);
    }
}
