/*
 * Searches flow cases and lists them by title. The condition Bundle comes from the arguments or
 * from setRequestCondition, and search turns it into a SearchFlowCaseCommand. onRestComplete
 * refills two parallel collections, mFlowCases with the DTOs and mAdapter with their titles, so
 * one row position indexes both. A tap opens FlowCaseDetailActivity for a result, and an OK result
 * triggers a new search. search needs mCondition to be non-null, which onCreateView ensures before
 * its first call.
 */
package com.taltevo.android.vendor.modual.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of flow cases searched by the conditions in its arguments (searchType, caseStatus,
 * moduleId, ownerType, ownerId, serviceType, searchKeyword, userId); a tap opens the case detail.
 * setRequestCondition searches again with new conditions.
 */
public class TaskFragment extends BaseFragment implements RestCallback {

    /**
     * Replaced whole by setRequestCondition and non-null once onCreateView has run.
     */
    public Bundle mCondition;
    public ListView mListView;
    public TextView mTvEmpty;
    /**
     * Kept in step with mAdapter's titles, in the same order and size, because both are filled
     * together in onRestComplete.
     */
    public List<FlowCaseDTO> mFlowCases = new ArrayList<>();
    public ArrayAdapter<String> mAdapter;

    public static TaskFragment newInstance(Bundle args) {
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_case_task, container, false);
        mListView = view.findViewById(R.id.list_view);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mListView.setEmptyView(mTvEmpty);
        // simple_list_item_2 has text1, which the ArrayAdapter fills with the title, and text2,
        // which getView fills with the module name.
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Relies on mFlowCases matching the adapter's positions.
                FlowCaseDTO dto = mFlowCases.get(position);
                ((TextView) row.findViewById(android.R.id.text2)).setText(dto.getModuleName());
                return row;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                FlowCaseDTO dto = mFlowCases.get(position);
                // Null status and needEvaluate are passed as 0 because the detail screen takes
                // primitive bytes.
                byte status = dto.getStatus() == null ? 0 : dto.getStatus();
                byte evaluate = dto.getNeedEvaluate() == null ? 0 : dto.getNeedEvaluate();
                // searchType comes from the current conditions. When the key is missing,
                // Bundle.getByte gives 0.
                FlowCaseDetailActivity.actionActivityForResult(getActivity(), dto.getId(), mCondition.getByte("searchType"), dto.getModuleId(), status, evaluate);
            }
        });
        // A condition set by setRequestCondition before the view existed wins over the arguments.
        // Missing arguments become an empty Bundle, so search never reads from null.
        if (mCondition == null) mCondition = getArguments() == null ? new Bundle() : getArguments();
        search();
        return view;
    }

    public void setRequestCondition(Bundle condition) {
        // A null condition becomes an empty Bundle. search then leaves every numeric filter unset
        // and sets ownerType, serviceType and keyword to null.
        mCondition = condition == null ? new Bundle() : condition;
        // mListView is set only in onCreateView. Before that the condition is just stored, and
        // onCreateView searches with it.
        if (mListView != null) {
            search();
        }
    }

    public void search() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        if (mCondition.containsKey("searchType")) {
            cmd.setFlowCaseSearchType(mCondition.getByte("searchType"));
        }
        // A negative caseStatus, for example -1, leaves the status unset on the command.
        if (mCondition.containsKey("caseStatus") && mCondition.getByte("caseStatus") >= 0) {
            cmd.setFlowCaseStatus(mCondition.getByte("caseStatus"));
        }
        // moduleId and ownerId treat 0 as not set, whether the key is absent or holds 0. userId
        // differs: it is sent whenever the key exists, even with the value 0.
        if (mCondition.getLong("moduleId") != 0) {
            cmd.setModuleId(mCondition.getLong("moduleId"));
        }
        if (mCondition.getLong("ownerId") != 0) {
            cmd.setOwnerId(mCondition.getLong("ownerId"));
        }
        if (mCondition.containsKey("userId")) {
            cmd.setUserId(mCondition.getLong("userId"));
        }
        // The string conditions are always set, as null when their keys are missing.
        cmd.setOwnerType(mCondition.getString("ownerType"));
        cmd.setServiceType(mCondition.getString("serviceType"));
        cmd.setKeyword(mCondition.getString("searchKeyword"));
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchFlowCaseResponse resp = ((SearchFlowCasesRestResponse) response).getResponse();
        // Both collections are cleared even when the reply has no cases, so an empty result
        // empties the list and shows tv_empty. By default, ArrayAdapter.add notifies the list
        // after each add.
        mFlowCases.clear();
        mAdapter.clear();
        if (resp != null && resp.getFlowCases() != null) {
            for (FlowCaseDTO dto : resp.getFlowCases()) {
                mFlowCases.add(dto);
                mAdapter.add(dto.getTitle());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error nothing is cleared, so the previous results stay on screen.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list, whatever the requestCode. The mListView check skips the
        // search when the view is gone.
        if (resultCode == android.app.Activity.RESULT_OK && mListView != null) {
            search();
        }
    }
}
