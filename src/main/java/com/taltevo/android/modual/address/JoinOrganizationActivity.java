/*
 * This screen has no layout. On create it asks the server for the organization's brief, using the
 * "organizationId" intent extra. It closes on every outcome: after handing off to the company form
 * on success, on a null reply, on error, and when the request quits.
 */
package com.taltevo.android.modual.address;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;
import com.taltevo.rest.organization.OrganizationBriefDTO;

/**
 * Route target address/join-organization: the organization of the route's organizationId, read
 * from the server, opens in the company form that shows it and applies to join it.
 */
public class JoinOrganizationActivity extends BaseFragmentActivity implements RestCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetOrganizationBriefByIdCommand command = new GetOrganizationBriefByIdCommand();
        command.setOrganizationId(getIntent().getLongExtra("organizationId", 0));
        // Built inline on RestRequestBase, with the path and response class set by hand, rather
        // than through a request subclass.
        RestRequestBase request = new RestRequestBase(this, command);
        request.setApi("/org/getOrganizationBriefById");
        request.setResponseClazz(GetOrganizationBriefByIdRestResponse.class);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only one request is ever sent from here, so the reply is not checked by request id.
        OrganizationBriefDTO organization = ((GetOrganizationBriefByIdRestResponse) response).getResponse();
        if (organization != null) {
            // Only the id and name are copied into the EnterpriseDTO, sent as JSON under the same
            // key AuthChooseEnterpriseActivity uses.
            EnterpriseDTO enterprise = new EnterpriseDTO();
            enterprise.setId(organization.getId());
            enterprise.setName(organization.getName());
            Bundle bundle = new Bundle();
            bundle.putString(AuthUtils.KEY_ENTERPRISE_DTO, GsonHelper.toJson(enterprise));
            AuthCompanyActivity.actionActivity(this, bundle);
        }
        // Closes whether or not an organization came back, so a null reply just ends the screen.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        finish();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that reaches the QUIT state also closes this otherwise blank screen.
        if (state == RestRequestBase.RestState.QUIT) {
            finish();
        }
    }
}
