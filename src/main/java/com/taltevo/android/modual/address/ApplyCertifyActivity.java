/*
 * Lists the authentication forms the user may fill in and opens the chosen one. onCreate binds a
 * ListView to an adapter over mSourceDto and starts listAuthForms. This activity is the request's
 * callback, so onRestStateChanged toggles the progress indicator, and onRestComplete appends the
 * returned forms to the shared list and refreshes the adapter. Tapping a form routes to the form
 * creation page with that form's source and owner fields and closes this screen.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.adapter.ApplyCertifyAdapter;
import com.taltevo.android.modual.address.rest.ListAuthFormsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.FormSourceDTO;
import com.taltevo.rest.ui.user.ListAuthFormsResponse;
import com.taltevo.rest.ui.user.UserListAuthFormsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 确认申请认证表单
 */
public class ApplyCertifyActivity extends BaseFragmentActivity implements RestCallback {

    public static final String TAG = ApplyCertifyActivity.class.getSimpleName();

    /**
     * The adapter holds this same list, so items added here appear once notifyDataSetChanged is
     * called.
     */
    public List<FormSourceDTO> mSourceDto = new ArrayList<FormSourceDTO>();
    public ListView mListView;
    public ApplyCertifyAdapter mAdapter;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ApplyCertifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_certify);
        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new ApplyCertifyAdapter(mSourceDto);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                FormSourceDTO ds = (FormSourceDTO) parent.getItemAtPosition(position);
                //导航到认证表单填写页面
                Router.open(new Route.Builder(ApplyCertifyActivity.this).path("zl://form/create")
                        .withParam("sourceId", ds.getSourceId())
                        .withParam("sourceType", ds.getSourceType())
                        .withParam("ownerId", ds.getOwnerId())
                        .withParam("ownerType", ds.getOwnerType())
                        .withParam("displayName", "申请认证")
                        .withParam("metaObject", "")
                        .build()
                );
                // Finishing after routing means Back from the form page skips this chooser.
                finish();
            }
        });
        //获取用户可填的认证表单类型
        listAuthForms();
    }

    private void listAuthForms() {
        // The request is built with no extra arguments; the callback set next receives its result
        // and state changes.
        RestRequestBase request = new ListAuthFormsRequest(this, null);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListAuthFormsResponse resp = ((UserListAuthFormsRestResponse) response).getResponse();
        // An empty or null form list leaves the list unchanged and skips the refresh.
        if (CollectionUtils.isNotEmpty(resp.getSourceDto())) {
            // Results are appended, so each completed request adds to whatever is already shown.
            mSourceDto.addAll(resp.getSourceDto());
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // RUNNING shows the progress indicator, and both QUIT and DONE hide it, so it is
            // hidden whether the request finishes or stops. Any other state leaves it as it is.
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }
}
