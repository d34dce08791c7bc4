/*
 * Shows the track (lane log) of one flow case. onCreate reads the case id and user type, places
 * UiProgress over the content and sends a GetFlowCaseTrackRequest. The REST callbacks move
 * UiProgress through its loading, success, error and network states, and a response with lanes
 * fills a FlowLaneLogView added to the task container. The UiProgress retry callbacks resend the
 * same request, and the static launcher records the calling detail activity before starting this
 * screen.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseTrackRequest;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseTrackDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.GetFlowCaseTrackCommand;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

import java.util.List;

public class ShowFlowCaseTrackActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * Tags the track request so onRestComplete can match its response by id.
     */
    public final int REQUEST_TRACK = 1;

    public static final String EXTRA_FLOW_CASE_ID = "flow_case_id";
    public static final String EXTRA_FLOW_USER_TYPE = "flow_user_type";

    public long mFlowCaseId;
    public String mFlowUserType;

    public FrameLayout mContainer;
    public RelativeLayout mContainerContent;
    public UiProgress mUiProgress;

    /**
     * Holds the launching detail activity statically, because FlowLaneLogView is built with it,
     * while it is set, rather than with this activity. The detail activity clears it when it is
     * destroyed.
     */
    public static Activity mActivity;
    public LinearLayout mLayoutContainer;
    public FlowLaneLogView mFlowLogView;

    /**
     * The context must be a FlowCaseSimpleDetailActivity, or the cast throws. It is stored before
     * startActivity, so it is already set when the log view is built.
     */
    public static void actionActivity(Context context, long flowCaseId, String userType) {
        mActivity = (FlowCaseSimpleDetailActivity)context;
        Intent intent = new Intent(context, ShowFlowCaseTrackActivity.class);
        intent.putExtra(EXTRA_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(EXTRA_FLOW_USER_TYPE, userType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_flow_case_track);
        parseArguments();
        initView();
        // Runs after parseArguments, so the request uses the case id from the extras, which is 0
        // if the extra is missing.
        loadTrackData(mFlowCaseId);
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerContent = (RelativeLayout) findViewById(R.id.container_content);
        mUiProgress = new UiProgress(this, this);
        // UiProgress switches between its own state views and container_content inside the frame.
        mUiProgress.attach(mContainer, mContainerContent);
        mUiProgress.loading();
        mLayoutContainer = findViewById(R.id.taskContainer);
    }

    private void loadTrackData(long flowCaseId) {
        // Each retry goes back to the loading state before the new request is sent.
        mUiProgress.loading();
        GetFlowCaseTrackCommand command = new GetFlowCaseTrackCommand();
        command.setFlowCaseId(flowCaseId);
        GetFlowCaseTrackRequest request = new GetFlowCaseTrackRequest(this, command);
        request.setId(REQUEST_TRACK);
        request.setRestCallback(this);
        // Results come back through this activity's RestCallback methods, as registered with
        // setRestCallback above.
        executeRequest(request.call());
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlowCaseId = bundle.getLong(EXTRA_FLOW_CASE_ID, 0);
            mFlowUserType = bundle.getString(EXTRA_FLOW_USER_TYPE);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses from requests with other ids are ignored.
        if (request.getId() == REQUEST_TRACK) {
            GetFlowCaseTrackRestResponse trackRestResponse = (GetFlowCaseTrackRestResponse)response;
            // A missing response body shows the API error state and stops there.
            if (trackRestResponse == null) {
                mUiProgress.apiError();
                return false;
            }
            FlowCaseTrackDTO trackDTO = trackRestResponse.getResponse();
            // Loading is marked successful before the lanes are checked. A null or empty lane list
            // therefore leaves the content area without a log view.
            mUiProgress.loadingSuccess();
            List<FlowLaneLogDTO> mFlowLaneLogList = trackDTO.getLanes();
            if(mFlowLaneLogList != null && mFlowLaneLogList.size() > 0){
                // The log view is created and added once; retries and reloads only replace its
                // nodes. A screen restored in a new process has no launching activity, so the view
                // is built with this one.
                if (mFlowLogView == null) {
                    mFlowLogView = new FlowLaneLogView(mActivity != null ? mActivity : this, mFlowCaseId, mFlowUserType);
                    View view = mFlowLogView.getView();
                    if (view != null) {
                        mLayoutContainer.addView(view);
                    }
                }
                mFlowLogView.setLogNode(mFlowLaneLogList);
                mFlowLogView.showContent();
            }
        }
        // Returns false on every path, including after a successful load.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        hideProgress();
        mUiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On QUIT the network state picks the message: a connected device gets the blocked state,
        // otherwise the no-network state.
        switch (state) {
            case DONE:
                hideProgress();
                break;
            case QUIT:
                if (TaltevoApp.getNetHelper().isConnected()) {
                    mUiProgress.networkblocked();
                } else {
                    mUiProgress.networkNo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        loadTrackData(mFlowCaseId);
    }

    @Override
    public void todoAfterError() {
        loadTrackData(mFlowCaseId);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadTrackData(mFlowCaseId);
    }
}
