/*
 * Wraps a ListOrganizationAddressesCommand for the organization path, outside the techpark prefix
 * that most requests in this package use, and declares ListOrganizationAddressesRestResponse as
 * its reply.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;

/**
 * Lists the addresses of the selected organization at "/organization/listOrganizationAddresses".
 */
public class ListOrganizationAddressesRequest extends RestRequestBase {

    /**
     * Only the command varies between calls.
     */
    public ListOrganizationAddressesRequest(Context context, ListOrganizationAddressesCommand cmd) {
        super(context, cmd);
        setApi("/organization/listOrganizationAddresses");
        setResponseClazz(ListOrganizationAddressesRestResponse.class);
    }
}
