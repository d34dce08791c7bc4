/*
 * Shows a tabbed punch statistics screen whose tabs depend on whether the server grants the user
 * team query rights. lazyFetchData runs the setup in a fixed order: it reads the organization and
 * app ids from the host activity's intent, binds the views and toolbar, wires the click handlers,
 * and sends the privilege check. The response fills the admin, department and privilege fields,
 * and initTabLayout then builds the pages. Each child page gets its arguments from getBundle, so
 * those fields must be set before the pages are created. Failures and UiProgress retry actions
 * resend the same privilege check.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.rest.CheckUserStatisticPrivilegeRequest;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeResponse;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

import java.util.ArrayList;
import java.util.List;

public class PunchStatisticsFragment extends OABaseFragment implements UiProgress.Callback, RestCallback {

    public Toolbar mToolBar;
    public ImageView mIvBack;
    public ImageView mIvPunchRecord;

    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;

    public ZLTabLayout zlTabLayout;
    public ViewPager mVPStatictics;

    public UiProgress mProgress;
    public List<String> mTitleList;
    public List<Fragment> mFragmentList;

    /**
     * Defaults to the workbench organization; parseArgument replaces it only when the intent
     * carries an "organizationId" extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public PunchStatisticsDayFragment dayFragment;
    public PunchStaticticsMonthFragment monthFragment;
    public PunchStatisticsMyFragment myFragment;

    public boolean isPrivilege;//是否有查询权限
    /**
     * Stays 0 when the response omits it; a value of 1 makes getBundle pass department 0 to the
     * child pages instead of deptId.
     */
    public byte adminFlag;
    public long deptId;
    public String deptName;
    /**
     * True only when the response byte is exactly 1; null or any other value gives false.
     */
    public boolean hasSubDpts;

    public long mAppId; //考勤的applicationId

    /**
     * Switches UiProgress to its loading state and then sends the request. The result comes back
     * to this fragment through onRestComplete, onRestError or onRestStateChanged. It is also what
     * every UiProgress retry action calls.
     */
    private void checkUserStatisticPrivilegeRequest() {
        mProgress.loading();
        CheckUserStatisticPrivilegeCommand cmd = new CheckUserStatisticPrivilegeCommand();
        cmd.setOrgId(mOrganizationId);
        cmd.setAppId(mAppId);
        CheckUserStatisticPrivilegeRequest request = new CheckUserStatisticPrivilegeRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void lazyFetchData() {
        initialize();
    }

    /**
     * The order matters: the request in initData must see the ids read by parseArgument, and it
     * calls mProgress, which only exists after initView. The statistics event is sent once per
     * setup, whatever the request later returns.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();

        OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0014, mOrganizationId);
    }

    private void initData() {
        checkUserStatisticPrivilegeRequest();
    }

    /**
     * Rebuilds the title and page lists from scratch on every call, pairing titles and fragments
     * by index for the adapter.
     */
    private void initTabLayout() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // Privileged users get the team day and team month pages ahead of the personal page.
        if (isPrivilege) { // 有权限
            mTitleList.add("团队（日）");
            mTitleList.add("团队（月）");

            // Existing child fragments are reused, and their arguments are set only when they are
            // first created. A later response therefore does not change the bundle of a page that
            // already exists.
            if (dayFragment == null) {
                dayFragment = new PunchStatisticsDayFragment();
                dayFragment.setArguments(getBundle());
            }
            if (monthFragment == null) {
                monthFragment = new PunchStaticticsMonthFragment();
                monthFragment.setArguments(getBundle());
            }
            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);

        }

        mTitleList.add("我的（月）");
        if (myFragment == null) {
            myFragment = new PunchStatisticsMyFragment();
            myFragment.setArguments(getBundle());
        }
        mFragmentList.add(myFragment);


        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mVPStatictics.setAdapter(adapter);
        // Keeps every page other than the visible one loaded. With three tabs the limit is 2, so
        // switching tabs does not recreate a page. With only the personal tab it is 0.
        mVPStatictics.setOffscreenPageLimit(mTitleList.size() - 1);

        zlTabLayout.setupWithViewPager(mVPStatictics);
        zlTabLayout.setStyle(1);
        zlTabLayout.setTabItems(PunchUtils.wrap(mTitleList));

        // Without privilege there is only one page, so the tab strip is hidden.
        zlTabLayout.setVisibility(isPrivilege ? View.VISIBLE : View.GONE);
    }

    private void initListener() {

        mIvBack.setOnClickListener(mildClickListener);
        mIvPunchRecord.setOnClickListener(mildClickListener);

    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The host activity is read once per click, and each branch acts only when the
            // fragment is still attached.
            final Activity activity = getActivity();

            if (v.getId() == R.id.iv_back) {

                if (activity != null) {
                    activity.finish();
                }

            } else if (v.getId() == R.id.iv_punch_record) {

                if (activity != null) {
                    // Opens the punch record screen for the current organization, with 0L as the
                    // extra argument.
                    PunchRecordActivity.actionActivity(activity, mOrganizationId, 0L);
                }

            }
        }
    };

    private void initView() {

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvPunchRecord = (ImageView) findViewById(R.id.iv_punch_record);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);

        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        zlTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
        mVPStatictics = (ViewPager) findViewById(R.id.vp_statistics);
        mProgress = new UiProgress(getContext(), this);
        // Hands fl_container and ll_container to UiProgress, whose loading, success and blocked
        // calls in this fragment switch what the user sees.
        mProgress.attach(mFlContainer, mllContainer);

        // The toolbar becomes the action bar only when the host is an AppCompatActivity. The
        // default home icon and title are then hidden, leaving the toolbar's own back and record
        // icons.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Reads the host activity's intent extras, not the fragment arguments. A missing
     * "organizationId" keeps the current value, and a missing "appId" gives 0.
     */
    private void parseArgument() {
        final Activity activity = getActivity();
        Bundle bundle = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", 0L);
        }
    }


    /**
     * Builds a new bundle for each child page from the fields the privilege response filled. For
     * example, adminFlag 1 with deptId 55 sends department_id 0, while adminFlag 0 with deptId 55
     * sends 55.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        bundle.putLong("department_id", adminFlag == 1 /*管理员*/ ? 0 : deptId);
        bundle.putString("department_name", deptName);
        bundle.putBoolean("has_subject_departments", hasSubDpts);
        bundle.putLong("appId", mAppId);

        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_punch_statistics, null);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterError() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterEmpty() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Leaves the loading state first. The tabs are then built even when the response is of
        // another type or its body is null. In that case isPrivilege keeps its earlier value,
        // which is false on first load, so only the personal page shows.
        mProgress.loadingSuccess();
        if (response instanceof PunchCheckUserStatisticPrivilegeRestResponse) {
            CheckUserStatisticPrivilegeResponse resp = ((PunchCheckUserStatisticPrivilegeRestResponse) response).getResponse();
            if (resp != null) {
                Byte queryPrivilegeFlag = resp.getQueryPrivilege();

                // Each nullable server field is reduced to a plain default: 0, an empty name, or
                // false.
                this.adminFlag = resp.getAdminFlag() == null ? 0 : resp.getAdminFlag();
                this.deptId = resp.getDeptId() == null ? 0 : resp.getDeptId();
                this.deptName = resp.getDeptName() == null ? "" : resp.getDeptName();
                this.hasSubDpts = resp.getHasSubDpts() == null ? false : (resp.getHasSubDpts() == (byte) 1);

                isPrivilege = queryPrivilegeFlag != null && (queryPrivilegeFlag == 1);

            }
        }
        initTabLayout();

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Shows the server's message and switches to the blocked state without building any tabs,
        // so the retry action is the only way forward.
        ToastManager.show(getContext(), errorDescription);
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled: it shows the blocked state, and every other state is ignored.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();

                break;
        }
    }
}
