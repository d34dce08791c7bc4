/*
 * Fetches the user's to-do flow cases for the current organization and draws them as rows of a
 * vertical LinearLayout built by TaskTodoCardAdapter. getView() builds the layout once, subscribes
 * to EventBus and starts refresh(); the request's callback feeds updateUI(), which rebuilds the
 * rows and tells the card listener to show or hide. An UpdateEvent on the bus repeats refresh().
 * destroy() unsubscribes, cancels the requests tagged with this view and drops the layout, so a
 * later getView() starts over.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.TaskTodoCardAdapter;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Card body of the to-do tasks (route workflow/index): the user's newest flow cases to handle (at
 * most three) of the module and service type, each opening its detail. The card hides while
 * there are none, and reloads when a flow case was submitted.
 */
public class TaskTodoContentView extends BaseContentView implements RestCallback {

    /**
     * Used both as the request's page size and as the adapter's show count, so the server is asked
     * for no more rows than the card draws.
     */
    public static final int MAX_COUNT = 3;

    /**
     * Posted when a flow case was submitted, so the to-do card reloads.
     */
    public static class UpdateEvent {
    }

    public LinearLayout mView;
    public TaskTodoCardAdapter mAdapter;
    /**
     * Owned list the adapter is bound to; updateUI() clears and refills it in place rather than
     * replacing it.
     */
    public List<FlowCaseDTO> mFlowCases = new ArrayList<>();

    public TaskTodoContentView(Context context, Bundle extras) {
        super(context, extras);
    }

    @Override
    public View getView() {
        // Builds only once; a null layout is also how a destroyed view knows to rebuild, register
        // again and reload.
        if (mView == null) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            mAdapter = new TaskTodoCardAdapter(mContext, mFlowCases);
            mAdapter.setShowNum(MAX_COUNT);
            // Guarded because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            refresh();
        }
        return mView;
    }

    @Override
    public void refresh() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setPageSize(MAX_COUNT);
        // A moduleId of 0, which getLong also returns when the key is missing, means no module
        // filter; serviceType is passed even when absent, as null.
        if (mExtras != null) {
            long moduleId = mExtras.getLong("moduleId", 0L);
            if (moduleId != 0) {
                cmd.setModuleId(moduleId);
            }
            cmd.setServiceType(mExtras.getString("serviceType"));
        }
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mContext, cmd);
        request.setRestCallback(this);
        // Tagged with this view so that destroy() can cancel it through cancelAll(this).
        RestRequestManager.addRequest(request.call(), this);
    }

    private void updateUI(List<FlowCaseDTO> flowCases) {
        mFlowCases.clear();
        if (flowCases != null) {
            mFlowCases.addAll(flowCases);
        }
        mAdapter.setList(mFlowCases);
        // Rows are rebuilt from scratch on every update because a LinearLayout does not recycle
        // adapter views; getView is called with no convertView.
        mView.removeAllViews();
        // No cases, including a null list from the response, asks the card to hide and leaves the
        // layout empty.
        if (mAdapter.getCount() == 0) {
            mOnContentViewListener.onViewHided();
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final FlowCaseDTO dto = mAdapter.getItem(i);
            View item = mAdapter.getView(i, null, mView);
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Null status or evaluation flags are sent as 0 to the detail screen.
                    byte status = dto.getStatus() == null ? 0 : dto.getStatus();
                    byte evaluate = dto.getNeedEvaluate() == null ? 0 : dto.getNeedEvaluate();
                    FlowCaseDetailActivity.actionActivity(mContext, dto.getId(), FlowCaseSearchType.TODO_LIST.getCode(), dto.getModuleId(), status, evaluate);
                }
            });
            mView.addView(item);
        }
        mOnContentViewListener.onViewShowed();
    }

    /**
     * Runs refresh() on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        refresh();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null inner response is treated as an empty list, which hides the card.
        SearchFlowCaseResponse flowCaseResponse = ((SearchFlowCasesRestResponse) response).getResponse();
        updateUI(flowCaseResponse == null ? null : flowCaseResponse.getFlowCases());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error changes nothing: rows already shown stay, and a card never filled keeps its
        // earlier visibility.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this);
        mView = null;
    }
}
