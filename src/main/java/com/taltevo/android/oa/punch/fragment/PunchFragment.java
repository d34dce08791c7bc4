/*
 * Hosts two punch tabs, a clock-in page and a field-punch page, in a ViewPager linked to a sliding
 * tab bar, plus a back button and a button that opens punch records. All setup runs once in
 * lazyFetchData. It reads the organization id from the hosting activity's intent, finds the views,
 * builds the tab adapter, then wires one shared click listener. Child pages can call childIsResume
 * to learn whether they are the visible tab.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.base.view.tablayout.SlidingTabLayout;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class PunchFragment extends OABaseFragment {
    public long mOrganizationId;
    public ImageView mIvBack;
    public ImageView mIvPunchRecord;
    public SlidingTabLayout mTabLayout;
    public ViewPager mVPStatictics;
    public List<Fragment> mFragmentList;
    public List<String> mTitleList;

    //子fragment
    public Fragment punchClockFragment;
    /**
     * Held in fields so a repeated initTabLayout reuses the same child instances through the null
     * checks below.
     */
    public PunchOutFragment mPunchOutFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_punch, null);
        return contentView;
    }

    @Override
    public void lazyFetchData() {
        initialize();
    }

    private void initialize(){
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void initData() {

    }

    public void parseArgument(){
        Activity activity = getActivity();
        // Without activity extras the id stays 0. With extras but no "organizationId" key, it
        // falls back to the workbench organization.
        if(activity != null && activity.getIntent().getExtras() != null){
            mOrganizationId = activity.getIntent().getExtras().getLong("organizationId", WorkbenchHelper.getOrgId());
        }
    }

    private void initViews(){
        mTabLayout = (SlidingTabLayout)findViewById(R.id.slide_tab_layout);
        mVPStatictics = (ViewPager)findViewById(R.id.vp_statistics);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvPunchRecord = (ImageView) findViewById(R.id.iv_punch_record);
        initTabLayout();
    }

    private void initTabLayout(){
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTitleList.add("上班打卡");
        mTitleList.add("外勤打卡");

        // Creating the children only once keeps the ViewPager adapter from holding new, unattached
        // instances on a second setup.
        if(punchClockFragment == null){
            punchClockFragment = new PunchClockFragment();
        }
        if(mPunchOutFragment == null){
            mPunchOutFragment = new PunchOutFragment();
        }
        mFragmentList.add(punchClockFragment);
        mFragmentList.add(mPunchOutFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mVPStatictics.setAdapter(baseViewPagerAdapter);
        // A limit of size minus one keeps both pages alive, so switching tabs does not recreate
        // the other fragment.
        mVPStatictics.setOffscreenPageLimit(mTitleList.size()-1);
        mTabLayout.setViewPager(mVPStatictics);
    }

    /**
     * A single listener serves both buttons and dispatches on the clicked view's id. It checks the
     * activity for null because the fragment may already be detached.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            Activity activity = getActivity();
            if(v.getId() == R.id.iv_back){
                if (activity != null) {
                    activity.finish();
                }
            }else if(v.getId() == R.id.iv_punch_record){
                if(activity != null){
                    PunchRecordActivity.actionActivity(activity,mOrganizationId,0L);
                }
            }
        }
    };

    private void initListener(){
        mIvBack.setOnClickListener(mildClickListener);
        mIvPunchRecord.setOnClickListener(mildClickListener);
    }

    /**
     * True only once the ViewPager exists, the given position is the selected page and this
     * fragment is not hidden. It is false before initViews runs.
     */
    public boolean childIsResume(int position) {
        if(mVPStatictics != null){
            boolean isCurrent = mVPStatictics.getCurrentItem() == position;
            if( isCurrent && !isHidden()){
                return true;
            }
        }
        return false;
    }
}
