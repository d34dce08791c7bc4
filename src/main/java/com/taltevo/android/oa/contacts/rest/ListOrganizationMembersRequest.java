/*
 * Sends the given command to the member-list endpoint and declares the response class; the contact
 * screens cast their callback responses to that class.
 */
package com.taltevo.android.oa.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.ListOrganizationMembersCommand;
import com.taltevo.rest.neworganization.ListOrganizationMembersRestResponse;

/**
 * Fetches the members of an organisation for the contact picker.
 */
public class ListOrganizationMembersRequest extends RestRequestBase {

    public ListOrganizationMembersRequest(Context context, ListOrganizationMembersCommand cmd) {
        super(context, cmd);
        setApi("/org/listOrganizationMembers");
        setResponseClazz(ListOrganizationMembersRestResponse.class);
    }
}
