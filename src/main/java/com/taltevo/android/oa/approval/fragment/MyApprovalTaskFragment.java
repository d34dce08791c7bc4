package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.adapter.MyApprovalTaskFragmentPagerAdapter;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的审批
 */
public class MyApprovalTaskFragment extends BaseFragment {
    public static final String TAG = "MyApprovalTaskFragment";

    public View mRoot;

    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public MyApprovalTaskFragmentPagerAdapter mMyApprovalTaskFragmentPagerAdapter;

    public ApprovalTaskFragment mFragmentTodo;
    public ApprovalTaskFragment mFragmentDone;
    public ApprovalTaskFragment mFragmentSupervisor;

    public static MyApprovalTaskFragment newInstance() {
        return new MyApprovalTaskFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.activity_my_task, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return mRoot;
    }

    private void init() {
        initView();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        int todoSignal = 0;
        if (bundle != null) {
            todoSignal = bundle.getInt("todoSignal", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }

        Bundle tmpBundle = new Bundle();
        tmpBundle.putLong("organizationId", mOrganizationId);
        // Every tab gets the same module id 52000, the organization and an open case status (-1);
        // tmpBundle is added after emptyHint, so its keys override any of the same name.
        tmpBundle.putLong("moduleId", 52000);
        tmpBundle.putByte("caseStatus", (byte) -1);
        tmpBundle.putBoolean("needEvaluate", false);

        mFragmentTodo = ApprovalTaskFragment.newInstance(FlowCaseSearchType.TODO_LIST.getCode(), (byte)-1);
        Bundle arguments = mFragmentTodo.getArguments();
        arguments.putString("emptyHint", "暂无待审批");
        arguments.putAll(tmpBundle);

        mFragmentDone = ApprovalTaskFragment.newInstance(FlowCaseSearchType.DONE_LIST.getCode(), (byte)-1);
        arguments = mFragmentDone.getArguments();
        arguments.putString("emptyHint", "暂无已审批");
        arguments.putAll(tmpBundle);

        mFragmentSupervisor = ApprovalTaskFragment.newInstance(FlowCaseSearchType.SUPERVISOR.getCode(), (byte)-1);
        arguments = mFragmentSupervisor.getArguments();
        arguments.putString("emptyHint", "暂无抄送我");
        arguments.putAll(tmpBundle);

        mMyApprovalTaskFragmentPagerAdapter = new MyApprovalTaskFragmentPagerAdapter(getActivity().getSupportFragmentManager());
        mMyApprovalTaskFragmentPagerAdapter.addFragment("待审批", mFragmentTodo);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("已审批", mFragmentDone);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("抄送我", mFragmentSupervisor);
        // A limit of 2 keeps all three tabs alive, so switching tabs does not rebuild them or lose
        // their loaded lists.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mMyApprovalTaskFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        if (todoSignal > 0) {
            ApprovalUnReadCountChangeEvent approvalUnReadCountChangeEvent = new ApprovalUnReadCountChangeEvent(0);
            approvalUnReadCountChangeEvent.setCount(todoSignal);
            EventBus.getDefault().post(approvalUnReadCountChangeEvent);
        }
    }

    private void initView() {
        mTabLayout = (TabLayout) mRoot.findViewById(R.id.layout_tab);
        mViewPager = (ViewPager) mRoot.findViewById(R.id.view_pager);
    }

    /**
     * Returns -1 when the current page is not an ApprovalTaskFragment.
     */
    public byte getSearchType() {
        Fragment tmpFragment = mMyApprovalTaskFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
        if (tmpFragment instanceof ApprovalTaskFragment) {
            return ((ApprovalTaskFragment) tmpFragment).getSearchType();
        } else {
            return (byte)-1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        Integer count = event.getCount();
        // The tab is looked up by fragment rather than by a fixed position, so its title stays
        // right if tab order changes.
        int index = mMyApprovalTaskFragmentPagerAdapter.indexof(mFragmentTodo);
        if (count != null && count > 0) {
            // Counts above 999 are shown as 999, so "待审批•1500" appears as "待审批•999".
            int curSize = count > 999 ? 999 : count;
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批•" + curSize, index);
        } else {
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批", index);
        }
        mMyApprovalTaskFragmentPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregisters in onDestroyView to match registering in onCreateView, and cancels requests
        // tagged with this fragment's toString().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }

    /**
     * Refreshes every ApprovalTaskFragment tab, not only the one shown.
     */
    public void onRefresh() {
        int size = mMyApprovalTaskFragmentPagerAdapter.getCount();
        Fragment fragment;
        for (int i = 0; i < size; i++) {
            fragment = mMyApprovalTaskFragmentPagerAdapter.getItem(i);
            if (fragment instanceof ApprovalTaskFragment) {
                ((ApprovalTaskFragment) fragment).onRefresh();
            }
        }
    }
}
