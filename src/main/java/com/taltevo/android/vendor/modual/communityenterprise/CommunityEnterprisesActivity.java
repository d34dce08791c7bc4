/*
 * Lists the names of enterprises in the current community. onCreate sets up an empty list with a
 * text for the empty state, then sends one request with the community id. The activity itself, as
 * the RestCallback, fills the adapter when the reply arrives.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterprisesAbstractRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;
import com.taltevo.rest.techpark.expansion.EntryListEnterprisesAbstractRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailResponse;

import java.util.ArrayList;

/**
 * The enterprises settled in the current community, one a row by name.
 */
public class CommunityEnterprisesActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Holds names only. It is created in onCreate before the request goes out, so the callback
     * always has an adapter to fill.
     */
    public ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_flow_case_task);
        String displayName = getIntent().getStringExtra("displayName");
        if (displayName != null) {
            setTitle(displayName);
        }
        ListView listView = findViewById(R.id.list_view);
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText(R.string.vendor_enterprises_empty);
        // While the adapter is empty, this text shows in place of the list, both before the reply
        // arrives and when the reply has no details.
        listView.setEmptyView(empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListEnterprisesAbstractRequest request = new ListEnterprisesAbstractRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListEnterpriseDetailResponse resp = ((EntryListEnterprisesAbstractRestResponse) response).getResponse();
        // Cleared first, so a second delivery replaces the rows instead of adding to them.
        mAdapter.clear();
        if (resp != null && resp.getDetails() != null) {
            for (EnterpriseDetailDTO dto : resp.getDetails()) {
                // Adds one row per detail, in the order of the reply.
                mAdapter.add(dto.getName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error leaves the list as it was, which shows the empty text if nothing had loaded.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
