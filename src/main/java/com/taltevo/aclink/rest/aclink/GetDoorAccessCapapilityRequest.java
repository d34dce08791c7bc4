/*
 * Builds the request for the door-access capability endpoint, whose path is the constant in
 * AclinkApiConstants. Replies are read as GetDoorAccessCapapilityRestResponse, which carries a
 * DoorAccessCapapilityDTO.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Asks which ways of opening the access-control home offers the user.
 */
public class GetDoorAccessCapapilityRequest extends RestRequestBase {

    public GetDoorAccessCapapilityRequest(Context context) {
        super(context);
        setApi(AclinkApiConstants.ACLINK_GETDOORACCESSCAPAPILITY_URL);
        setResponseClazz(GetDoorAccessCapapilityRestResponse.class);
    }
}
