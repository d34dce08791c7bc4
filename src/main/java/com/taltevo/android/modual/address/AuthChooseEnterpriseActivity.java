/*
 * onCreate builds the list and opens the community chooser, limited to commercial communities, as
 * the park picker. The chosen park's id comes back in onActivityResult and starts the first
 * search. search() sends the park id, the trimmed keyword and the organization type.
 * onRestComplete refills the enterprise list and the adapter together. A tapped row sends its
 * enterprise, as JSON, to AuthUtils.auth with the ORGANIZATION form type.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.SearchEnterprisesRequest;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.SearchEnterprisesCommand;
import com.taltevo.rest.enterprise.SearchEnterprisesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Authentication step "choose your enterprise": the user picks a park first, then an enterprise
 * of it (searched by name, of the organization type given, if any); the chosen enterprise goes on
 * to its authentication.
 */
public class AuthChooseEnterpriseActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extras: the keyword prefills the search box, and the organization type goes into
     * every search command.
     */
    public static final String KEY_KEYWORD = "key_keyword";
    public static final String KEY_ORGANIZATION_TYPE = "key_organization_type";
    public static final int REQUEST_CHOOSE_PARK = 1;
    public static final int REST_SEARCH_ENTERPRISES = 1;

    public EditText mEtSearch;
    public ListView mListView;
    public ArrayAdapter<String> mAdapter;
    /**
     * Kept in step with mAdapter's rows, so a row's position indexes its EnterpriseDTO here.
     */
    public List<EnterpriseDTO> mEnterprises = new ArrayList<>();
    public long mCommunityId;
    public String mOrganizationType;

    public static void actionActivity(Context context, String keyword, String organizationType) {
        Intent intent = new Intent(context, AuthChooseEnterpriseActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_ORGANIZATION_TYPE, organizationType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_enterprise);
        mOrganizationType = getIntent().getStringExtra(KEY_ORGANIZATION_TYPE);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.setText(getIntent().getStringExtra(KEY_KEYWORD));
        mListView = (ListView) findViewById(R.id.list);
        // Holds only the display strings; the DTOs behind them live in mEnterprises.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Relies on mEnterprises and the adapter holding the same order, as onRestComplete
                // fills them.
                bundle.putString(AuthUtils.KEY_ENTERPRISE_DTO, GsonHelper.toJson(mEnterprises.get(position)));
                AuthUtils.auth(AuthChooseEnterpriseActivity.this, AuthFormType.ORGANIZATION, bundle);
            }
        });
        ((Button) findViewById(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The park picker opens only on first creation, not again after a recreation.
        if (savedInstanceState == null) {
            CommunityChooseActivity.actionActivityForResult(this, REQUEST_CHOOSE_PARK, CommunityType.COMMERCIAL.getCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_PARK) {
            // With no park chosen there is nothing to search in, so a cancel or missing data
            // closes this screen.
            if (resultCode != RESULT_OK || data == null) {
                finish();
                return;
            }
            // The park id is read under "key_community_id" from the chooser's result.
            mCommunityId = data.getLongExtra("key_community_id", 0);
            search();
        }
    }

    public void search() {
        SearchEnterprisesCommand cmd = new SearchEnterprisesCommand();
        cmd.setCommunityId(mCommunityId);
        // Surrounding spaces are dropped, e.g. "  abc " becomes "abc"; an empty keyword is still
        // sent.
        cmd.setKeyword(mEtSearch.getText().toString().trim());
        cmd.setOrganizationType(mOrganizationType);
        SearchEnterprisesRequest request = new SearchEnterprisesRequest(this, cmd);
        request.setId(REST_SEARCH_ENTERPRISES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The request id set in search() tells this reply apart from any other request using this
        // callback.
        if (request.getId() == REST_SEARCH_ENTERPRISES) {
            List<EnterpriseDTO> dtos = ((SearchEnterprisesRestResponse) response).getResponse();
            // Both lists are cleared before refilling so old rows don't outlive a new search; a
            // null reply leaves the list empty.
            mEnterprises.clear();
            mAdapter.clear();
            if (dtos != null) {
                for (EnterpriseDTO dto : dtos) {
                    mEnterprises.add(dto);
                    // The display name is shown when present, otherwise the plain name.
                    mAdapter.add(dto.getDisplayName() == null ? dto.getName() : dto.getDisplayName());
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
