/*
 * Shows the form fields recorded at one flow event. actionActivity packs the title, event log id
 * and read-only flag into the intent. onCreate builds an OACaseInfoViewGroup inside a ScrollView,
 * then requests the form by that event log id. onRestComplete hands the returned field list to the
 * view group.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.base.view.OACaseInfoViewGroup;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowEventLogFormCommand;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowEventLogFormRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowEventLogFormRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Read-only view of the form filled in at one flow event (a node of a case), one row a field.
 */
public class WorkflowNodeFormViewerActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_TITLE = "title";
    public static final String KEY_EVENT_LOG_ID = "eventLogId";
    public static final String KEY_READ_ONLY = "readOnly";

    public OACaseInfoViewGroup mFormView;

    public static void actionActivity(Activity activity, String title, Long eventLogId, boolean readOnly) {
        Intent intent = new Intent(activity, WorkflowNodeFormViewerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        // A null id is sent as 0 because putExtra needs a primitive long here. onCreate reads it
        // back with 0 as the default, so a null id and a missing extra both reach the command as
        // 0.
        intent.putExtra(KEY_EVENT_LOG_ID, eventLogId == null ? 0L : eventLogId);
        intent.putExtra(KEY_READ_ONLY, readOnly);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view group must exist before the request is sent, because onRestComplete binds
        // straight into mFormView.
        mFormView = new OACaseInfoViewGroup(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(mFormView.getView());
        setContentView(scrollView);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // Without a title extra the activity keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        GetFlowEventLogFormCommand cmd = new GetFlowEventLogFormCommand();
        cmd.setEventLogId(getIntent().getLongExtra(KEY_EVENT_LOG_ID, 0));
        GetFlowEventLogFormRequest request = new GetFlowEventLogFormRequest(this, cmd);
        request.setRestCallback(this);
        // Results come back through the three RestCallback methods below, since this activity
        // registered itself as the callback.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because GetFlowEventLogFormRequest sets GetFlowEventLogFormRestResponse
        // as its response class. The field list is passed on as received, null included.
        mFormView.bindData(((GetFlowEventLogFormRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Nothing is bound on error, so the scroll view stays empty.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
