/*
 * Sends the caller's command to the path in AclinkApiConstants.ACLINK_LISTDOORACCESSGROUP_URL. The
 * reply is read as ListDoorAccessGroupRestResponse, whose payload lists DoorAccessDTO doors.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the doors (door groups) of an owner.
 */
public class ListDoorAccessGroupRequest extends RestRequestBase {

    public ListDoorAccessGroupRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_LISTDOORACCESSGROUP_URL);
        setResponseClazz(ListDoorAccessGroupRestResponse.class);
    }
}
