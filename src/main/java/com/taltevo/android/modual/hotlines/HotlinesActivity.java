/*
 * Loads the hotline subjects once in onCreate and shows one tab and page per subject. The pager
 * adapter reads mSubjects directly, so it reports zero pages until onRestComplete fills the list
 * and calls notifyDataSetChanged. TabLayout, set up with the pager, takes its tab titles from
 * getPageTitle. The tab bar's visibility is decided from the subject count in the same callback.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.android.rest.hotline.GetHotlineSubjectRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetHotlineSubjectResponse;
import com.taltevo.rest.servicehotline.GetHotlineSubjectRestResponse;
import com.taltevo.rest.servicehotline.HotlineSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The service hotlines (route "park-service/hot-line"): one tab of HotlinesFragment per subject the
 * server returns; the tab bar hides when there is a single subject.
 */
public class HotlinesActivity extends BaseFragmentActivity implements RestCallback {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * Shared by all three adapter methods; positions index into it, so it should only change
     * together with notifyDataSetChanged.
     */
    public List<HotlineSubject> mSubjects = new ArrayList<>();

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, HotlinesActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotlines);
        mTabLayout = findViewById(R.id.tab_layout_hotlines);
        mViewPager = findViewById(R.id.view_pager_hotlines);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state; the others stop at started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page fragment is built from the subject at its position.
                return HotlinesFragment.buildFragement(mSubjects.get(position));
            }

            @Override
            public int getCount() {
                return mSubjects.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mSubjects.get(position).getTitle();
            }
        });
        // Called after setAdapter, so the tabs come from this adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // The subject request carries no command.
        GetHotlineSubjectRequest request = new GetHotlineSubjectRequest(this, null);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetHotlineSubjectResponse subjectResponse = ((GetHotlineSubjectRestResponse) response).getResponse();
        // A null response or subject list leaves no pages at all.
        mSubjects.clear();
        if (subjectResponse != null && subjectResponse.getSubjects() != null) {
            mSubjects.addAll(subjectResponse.getSubjects());
        }
        // Example: a single subject shows its page without tabs, while two or more show the tab
        // bar.
        mTabLayout.setVisibility(mSubjects.size() > 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        mViewPager.getAdapter().notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On failure the subject list stays as it was, empty after the first load.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
