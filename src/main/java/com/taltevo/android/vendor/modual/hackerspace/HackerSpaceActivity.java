/*
 * Hosts a tab strip over a ViewPager for the router path "park-service/maker-zone". onCreate sets
 * the layout and the title, then initView builds a HackerSpacePagerAdapter from the intent extras
 * and links the tabs to the pager.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.hackerspace.adapter.HackerSpacePagerAdapter;

/**
 * initView reads type, forumId, tag and categoryId from these extras; absent values default to 0,
 * or to null for tag.
 */
@Router(value = "park-service/maker-zone",
        byteParams = {"type"},
        longParams = {"forumId", "categoryId", "parentId"},
        stringParams = {"tag", "displayName"})
public class HackerSpaceActivity extends BaseFragmentActivity {

    public ServicePagerHelper mTabs;
    public ViewPager mViewPager;

    public HackerSpacePagerAdapter mViewPagerAdapter;

    private void initView(){
        mTabs = (ServicePagerHelper) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Keeps pages within two positions of the current tab alive, so switching between nearby
        // tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        mTabs.setShouldExpand(true);
        mViewPagerAdapter = new HackerSpacePagerAdapter(getSupportFragmentManager(), getIntent().getByteExtra("type", (byte)0), getIntent().getLongExtra("forumId", 0l),getIntent().getStringExtra("tag"), getIntent().getLongExtra("categoryId", 0l));
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacker_space);
        if (getSupportActionBar() != null) {
            // mActionBarTitle comes from BaseFragmentActivity; when it is null or empty, the
            // hackerspace string resource is used as the title.
            if(Utils.isNullString(mActionBarTitle))
            {
                setTitle(R.string.hackerspace);
            }
            else
            {
                setTitle(mActionBarTitle);   
            }
            
        }

        // Must run after setContentView, because findViewById needs the inflated layout.
        initView();

    }
}
