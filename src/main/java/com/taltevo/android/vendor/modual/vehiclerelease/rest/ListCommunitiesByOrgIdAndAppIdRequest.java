/*
 * Binds the command to the communities-by-organization-and-app path; the organization and app ids
 * come from the command, which is taken as any Object and handed to RestRequestBase unchanged.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse;

/**
 * Lists the communities an app of an organization covers; the reply is parsed as ListCommunitiesByOrgIdAndAppIdRestResponse.
 */
public class ListCommunitiesByOrgIdAndAppIdRequest extends RestRequestBase {

    public ListCommunitiesByOrgIdAndAppIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/community/listCommunitiesByOrgIdAndAppId");
        setResponseClazz(ListCommunitiesByOrgIdAndAppIdRestResponse.class);
    }
}
