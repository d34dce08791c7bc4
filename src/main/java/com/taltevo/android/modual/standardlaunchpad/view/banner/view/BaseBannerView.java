/*
 * Builds a banner block around a ViewPager. getView lazily inflates the subclass layout and
 * attaches the shared adapter, and bindData swaps in a new banner list and refreshes the pager.
 * The inner adapter reads mBannerDTOs directly, so replacing that list and calling
 * notifyDataSetChanged is what changes the pages. The whole block is gone while there are no
 * banners.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerUtils;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner item group: pages of banners; a click on a page opens the banner's router. The style
 * of the pager comes from the subclass's layout.
 */
public abstract class BaseBannerView {

    public Activity mActivity;
    public Banners mConfig;
    public LaunchPadTitleViewController mTitleViewController;
    public View mView;
    public ViewPager mViewPager;
    public List<BannerDTO> mBannerDTOs = new ArrayList<>();
    /**
     * Created with the instance and reused, so getView can attach it before any data is bound; it
     * starts with zero pages.
     */
    public BannerPagerAdapter mAdapter = new BannerPagerAdapter();

    public BaseBannerView(Activity activity, Banners config, LaunchPadTitleViewController titleViewController) {
        mActivity = activity;
        mConfig = config;
        mTitleViewController = titleViewController;
    }

    /**
     * The banner layout; it holds a ViewPager with id banner_viewpager.
     */
    public abstract int getLayoutId();

    public View getView() {
        if (mView == null) {
            // A throwaway FrameLayout supplies layout params for the root without attaching it,
            // leaving the caller to decide where the view goes.
            mView = mActivity.getLayoutInflater().inflate(getLayoutId(), new FrameLayout(mActivity), false);
            mViewPager = mView.findViewById(R.id.banner_viewpager);
            mViewPager.setAdapter(mAdapter);
        }
        return mView;
    }

    public void bindData(List<BannerDTO> bannerDTOs) {
        // getView runs first so bindData works even if the view was never requested, because mView
        // and mViewPager are then known to exist.
        getView();
        // A null list becomes an empty one, so getCount never reads a null list.
        mBannerDTOs = bannerDTOs == null ? new ArrayList<>() : bannerDTOs;
        mAdapter.notifyDataSetChanged();
        mView.setVisibility(mBannerDTOs.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mBannerDTOs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so a replaced list never leaves stale pages behind.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerDTO bannerDTO = mBannerDTOs.get(position);
            View page = mActivity.getLayoutInflater().inflate(R.layout.launchpad_banner_item, container, false);
            ((TextView) page.findViewById(R.id.tv_banner_name)).setText(bannerDTO.getName());
            page.setOnClickListener(v -> BannerUtils.gotoBannerDetail(mActivity, bannerDTO));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
