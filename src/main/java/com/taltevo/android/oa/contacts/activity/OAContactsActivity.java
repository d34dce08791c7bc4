/*
 * Shows a plain list of the contact names of organization members. onCreate binds an ArrayAdapter
 * to a name list and sends one member-list request. When that request completes, the callback
 * refills the same list and notifies the adapter. On an error the list stays as it was and no
 * request is retried.
 */
package com.taltevo.android.oa.contacts.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.rest.ListOrganizationMembersRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.ListOrganizationMembersCommand;
import com.taltevo.rest.neworganization.ListOrganizationMembersResponse;
import com.taltevo.rest.neworganization.ListOrganizationMembersRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise contacts: the members of the organization (by "organizationId", else the
 * current workbench organization), by name.
 */
public class OAContactsActivity extends BaseFragmentActivity implements RestCallback {

    public ArrayAdapter<String> mAdapter;
    /**
     * The adapter holds this very list, so it must be changed in place with clear and add;
     * reassigning it would leave the adapter showing the old list.
     */
    public List<String> mNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        ListView listView = findViewById(R.id.lv_oa_contacts);
        listView.setAdapter(mAdapter);

        ListOrganizationMembersCommand cmd = new ListOrganizationMembersCommand();
        // The "organizationId" extra wins when it is present; otherwise the current workbench
        // organization is used.
        cmd.setOrganizationId(getIntent().getLongExtra("organizationId", WorkbenchHelper.getOrgId()));
        ListOrganizationMembersRequest request = new ListOrganizationMembersRequest(this, cmd);
        request.setRestCallback(this);
        // call() builds the request and executeRequest queues it; the result comes back to this
        // activity's callbacks because the activity was set as the RestCallback.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the request having declared ListOrganizationMembersRestResponse as
        // its response class.
        ListOrganizationMembersResponse members = ((ListOrganizationMembersRestResponse) response).getResponse();
        // Clearing first makes a repeat response replace the names; a null response or a null
        // member list leaves the list empty.
        mNames.clear();
        if (members != null && members.getMembers() != null) {
            for (OrganizationMemberDetailDTO member : members.getMembers()) {
                mNames.add(member.getContactName());
            }
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
