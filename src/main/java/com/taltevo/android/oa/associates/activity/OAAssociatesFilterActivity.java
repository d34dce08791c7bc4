/*
 * Lets the user pick one moment tag for an organization and returns it to the caller.
 * actionActivityForResult passes the organization id and the current tag id and slides the screen
 * up. On create, the arguments are read, the toolbar and list are set up, and ListTagsRequest is
 * sent while UiProgress shows loading. The response fills the adapter with the passed tag
 * highlighted. Tapping a tag sends it back as Gson JSON under "moment_tag_dto" with RESULT_OK and
 * finishes with the matching exit animation. Errors and network failures show full-screen states
 * whose retry resends the request.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesFilterAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesFilterHolder;
import com.taltevo.android.oa.associates.rest.ListTagsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsResponse;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

public class OAAssociatesFilterActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public OAAssociatesFilterAdapter mAdapter;
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mSelectedId;
    public UiProgress mProgress;

    /**
     * The id parameter carries the organization id; selectedId is the tag to highlight when the
     * list loads.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long id, long selectedId) {
        Intent intent = new Intent(activity, OAAssociatesFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", id);
        bundle.putLong("oa_associates_selected_tag_id", selectedId); // select id
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        // Applied to the transition started by the startActivityForResult call just above.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associates_filter);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        mProgress.loading();
        listTagsRequest();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OAAssociatesFilterHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MomentTagDTO data) {
                // The row is marked and the list refreshed before finishing, but the caller
                // receives the whole tag as JSON rather than only its id.
                Long selectedId = data.getId();
                mAdapter.setSelectedId(selectedId);
                mAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("moment_tag_dto", GsonHelper.newGson().toJson(data));
                intent.putExtras(bundle);
                // Set before finish() so the result is in place when the activity closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initToolbar() {
        // The layout must contain tool_bar; otherwise getSupportActionBar returns null and the
        // calls below fail.
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        // Get the ActionBar here to configure the way it behaves.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initView() {
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAAssociatesFilterAdapter();
        mRvList.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // Defaults to 0 when the caller passes no selected tag.
            mSelectedId = bundle.getLong("oa_associates_selected_tag_id", 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish() so every close, including after a tag is picked, slides down to
        // mirror the opening animation.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }

    private void listTagsRequest() {
        ListTagsCommand cmd = new ListTagsCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setTagOnlyFlag((byte) 0);
        ListTagsRequest request = new ListTagsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any error replaces the list with the full-screen error state, whose retry calls
        // listTagsRequest again.
        error(message);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListTagsRestResponse) {
            ListTagsResponse rsp = ((ListTagsRestResponse) response).getResponse();
            // Set before the data so the first bind already highlights the passed tag.
            mAdapter.setSelectedId(mSelectedId);
            mAdapter.setData(rsp.getTags());
            loadingSuccess();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                netwrokBlock();
                break;
            default:
                break;
        }
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    public void error(String msg) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, msg, "再试一次");
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Unlike initData, this retry does not call mProgress.loading() before resending.
        listTagsRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Resends the same request as the network-blocked retry.
        listTagsRequest();
    }
}
