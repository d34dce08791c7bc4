/*
 * Builds the request for "/org/listUserOrganizations" from a ListUserOrganizationsCommand of the
 * enterprise package, with the reply read as ListUserOrganizationsRestResponse of the organization
 * package; no state is kept.
 */
package com.taltevo.android.rest.org;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;

/**
 * Lists the organizations of the user at "/org/listUserOrganizations".
 */
public class ListUserOrganizationsRequest extends RestRequestBase {

    public ListUserOrganizationsRequest(Context context, ListUserOrganizationsCommand cmd) {
        super(context, cmd);
        setApi("/org/listUserOrganizations");
        setResponseClazz(ListUserOrganizationsRestResponse.class);
    }
}
