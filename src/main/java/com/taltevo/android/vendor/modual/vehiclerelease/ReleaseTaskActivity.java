/*
 * Shows two tabbed task lists in a ViewPager whose pages come from ReleaseTaskPagerAdapter, with a
 * ServicePagerHelper tab strip bound to that pager. onCreate sets the layout and title, then calls
 * initView to look up the views and connect the adapter and tabs.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.vehiclerelease.adapter.ReleaseTaskPagerAdapter;

/**
 * 我的任务
 */
public class ReleaseTaskActivity extends BaseFragmentActivity {

    public static final String TAG = ReleaseTaskActivity.class.getName();
    public ServicePagerHelper mTabs;
    public ViewPager mViewPager;
    public ReleaseTaskPagerAdapter mViewPagerAdapter;


    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ReleaseTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task);
        setTitle("我的任务");
        parseArguments();
        initView();
    }

    /**
     * No extras are read; actionActivity passes none.
     */
    private void parseArguments() {
    }


    private void initView() {
        this.mTabs = (ServicePagerHelper) findViewById(R.id.tabs);
        this.mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs doesn't
        // recreate either list.
        this.mViewPager.setOffscreenPageLimit(2);

        this.mViewPagerAdapter = new ReleaseTaskPagerAdapter(getSupportFragmentManager());
        this.mViewPager.setAdapter(this.mViewPagerAdapter);

        this.mTabs.setShouldExpand(true);
        // Runs after setAdapter, so the pager already has its pages when the tab strip is bound to
        // it.
        this.mTabs.setViewPager(this.mViewPager);
    }

}
