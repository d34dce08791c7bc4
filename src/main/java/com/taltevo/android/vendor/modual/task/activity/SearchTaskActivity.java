/*
 * Builds a search screen in code: a single-line keyword field above a list of tasks.
 * actionActivity packs the organization id and the location type's code into the intent, and
 * onCreate reads them back into fields that search copies into a ListGeneralTasksCommand. Pressing
 * the keyboard's action key sends one request for at most 25 tasks. The activity is the request's
 * callback, and each response replaces the adapter's rows rather than adding to them.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

/**
 * Searches the user's tasks by keyword (the list's keyword filter) and lists what matches.
 */
public class SearchTaskActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Extra keys shared by actionActivity, which writes them, and onCreate, which reads them.
     */
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    public EditText etKeyword;
    public TaskManageAdapter adapter;
    public long organizationId;
    public FlowCaseLocationType flowCaseLocationType;

    public static void actionActivity(Context context, long organizationId, FlowCaseLocationType flowCaseLocationType) {
        Intent intent = new Intent(context, SearchTaskActivity.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        // A null location type is left out of the intent, so onCreate reads a null string for that
        // extra.
        if (flowCaseLocationType != null) {
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The organization from WorkbenchHelper is used only when the intent carries no id, for
        // example when the activity was started without actionActivity.
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        // The string is null when no type was passed; whatever fromCode returns for it decides
        // whether search adds a location filter.
        flowCaseLocationType = FlowCaseLocationType.fromCode(getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        etKeyword = new EditText(this);
        int padding = StaticUtils.dpToPixel(12);
        etKeyword.setPadding(padding, padding, padding, padding);
        etKeyword.setHint(R.string.vendor_task_search_hint);
        etKeyword.setSingleLine(true);
        // The key shows as a search action, but the listener below reacts to every action id the
        // same way.
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed, and an empty keyword still sends a request.
                search(v.getText().toString().trim());
                // Returning true consumes the action, so the keyboard does not run its default
                // handling.
                return true;
            }
        });
        root.addView(etKeyword);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's stopLoadingMore stays at its default of true here, so no footer row ever
        // appears under the results.
        adapter = new TaskManageAdapter(this, GeneralTaskRelationType.TODO_LIST.getCode());
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        setTitle(getString(R.string.vendor_task_search));
    }

    private void search(String keyword) {
        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        // An id of 0 leaves the organization unset on the command.
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setKeyword(keyword);
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        // Only this first page of 25 is requested; nothing here asks for a second page.
        cmd.setPageSize(25);
        ListGeneralTasksRequest request = new ListGeneralTasksRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because this activity is the callback only of the ListGeneralTasksRequest
        // built in search.
        ListGeneralTasksResponse listResponse = ((ListGeneralTasksRestResponse) response).getResponse();
        // A missing body passes null to wrapList, and whatever list comes back replaces every row.
        adapter.setTasks(GeneralTaskModel.wrapList(listResponse == null ? null : listResponse.getTasks()));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the rows from the previous search stay on screen.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
