/*
 * Posts an ApplyForEnterpriseContactNewCommand to "/org/applyForEnterpriseContactNew" and maps the
 * answer to ApplyForEnterpriseContactNewRestResponse; the class name says company while the
 * endpoint and command use the enterprise contact naming.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewCommand;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewRestResponse;

/**
 * Applies to join a company as its contact.
 */
public class ApplyForCompanyRequest extends RestRequestBase {

    public ApplyForCompanyRequest(Context context, ApplyForEnterpriseContactNewCommand command) {
        super(context, command);
        setApi("/org/applyForEnterpriseContactNew");
        setResponseClazz(ApplyForEnterpriseContactNewRestResponse.class);
    }
}
