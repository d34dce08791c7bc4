/*
 * Shows a fixed punch-exception screen whose only action is a button that opens the punch record
 * screen for an organization and then closes the hosting activity. onViewCreated runs setup in
 * order: read the organization id from the arguments, find the button, attach its click handler,
 * then the empty data step. The click handler reads mActivity and mOrganizationId, both set
 * earlier in that sequence. Outstanding requests tagged with this fragment's toString are
 * cancelled when the view is destroyed.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public class PunchExceptionApprovalFragment extends BaseFragment {
    public FragmentActivity mActivity;

    public SubmitMaterialButton mSmbCommit;//去日历申请

    /**
     * Starts as the workbench's current organization when the fragment is constructed; an
     * "organizationId" argument replaces it in parseArgument.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_punch_exception_approval, null);
        setTitle("打卡异常");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests filed under this fragment's toString tag, before the base class tears
        // the view down.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        // Order matters: initViews must find the button before initListener attaches to it, or the
        // listener call hits a null field.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Using the current value as the default keeps the workbench id when the key is
            // absent.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initViews() {
        // go to calendar
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        mSmbCommit.setText("去日历申请");
        mSmbCommit.setEnabled(true);
    }

    private void initListener() {
        mSmbCommit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Finishing right after the launch means pressing back from the record screen does
                // not return to this screen.
                PunchRecordActivity.actionActivity(getContext(), mOrganizationId, 0);
                mActivity.finish();
            }
        });
    }
}
