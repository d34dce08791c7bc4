/*
 * Builds the request that sends a GetUserEmailAuthenticationOrganizationCommand to the
 * organization email-auth API, and parses the reply as
 * GetUserAuthenticationOrganizationRestResponse.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAuthenticationOrganizationRestResponse;
import com.taltevo.rest.organization.GetUserEmailAuthenticationOrganizationCommand;

/**
 * Asks whether joining an organization needs an authenticated company email.
 */
public class GetUserEmailAuthOrganizationRequest extends RestRequestBase {

    /**
     * Note that the command and response class names differ: the reply type drops the word
     * "Email".
     */
    public GetUserEmailAuthOrganizationRequest(Context context, GetUserEmailAuthenticationOrganizationCommand command) {
        super(context, command);
        setApi("/organization/getUserEmailAuthenticationOrganization");
        setResponseClazz(GetUserAuthenticationOrganizationRestResponse.class);
    }
}
