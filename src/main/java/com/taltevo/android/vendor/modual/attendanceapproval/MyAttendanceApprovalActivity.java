/*
 * Shows two tabs of attendance approvals, waiting and approved. Each tab is a
 * MyAttendanceApprovalFragment created with an ApprovalQueryType code and paged by a ViewPager
 * tied to a TabLayout. Activity results that reach this screen are also passed to the fragment on
 * the current page.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.adapter.MyAttendanceApprovalFragmentPagerAdapter;
import com.taltevo.android.vendor.modual.attendanceapproval.fragment.MyAttendanceApprovalFragment;
import com.taltevo.rest.approval.ApprovalQueryType;
import com.google.android.material.tabs.TabLayout;

/**
 * 考勤审批
 */
@Router(value = {"attendance/approval"})
public class MyAttendanceApprovalActivity extends BaseFragmentActivity {

    public static final String TAG = "MyAttendanceApprovalActivity";
    public MyAttendanceApprovalFragmentPagerAdapter mMyAttendanceApprovalFragmentPagerAdapter;
    public LinearLayout mContainer;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval);

        init();
    }

    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mContainer = (LinearLayout) findViewById(R.id.container);
        mTabLayout = (TabLayout) findViewById(R.id.layout_tab);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    private void initListener() {

    }

    private void initData() {
        // Page order is fixed: waiting is page 0 and approved is page 1, each named by a string
        // resource.
        mMyAttendanceApprovalFragmentPagerAdapter = new MyAttendanceApprovalFragmentPagerAdapter(getSupportFragmentManager());
        mMyAttendanceApprovalFragmentPagerAdapter.addFragment(getResources().getString(R.string.waiting_for_approval), MyAttendanceApprovalFragment.newInstance(ApprovalQueryType.WAITING_FOR_APPROVE.getCode()));
        mMyAttendanceApprovalFragmentPagerAdapter.addFragment(getResources().getString(R.string.approval_access), MyAttendanceApprovalFragment.newInstance(ApprovalQueryType.APPROVED.getCode()));
        mViewPager.setAdapter(mMyAttendanceApprovalFragmentPagerAdapter);
        // Builds the tabs from the adapter set just above, so tab titles match the pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Paging and tab taps are turned off while the result is dispatched and turned back on
        // afterwards.
        mViewPager.setEnabled(false);
        mTabLayout.setEnabled(false);
        super.onActivityResult(requestCode, resultCode, data);
        ((Fragment) mMyAttendanceApprovalFragmentPagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
        mViewPager.setEnabled(true);
        mTabLayout.setEnabled(true);
    }
}
