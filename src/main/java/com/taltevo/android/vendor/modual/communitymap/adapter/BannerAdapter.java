/*
 * Pages a list of attachment descriptors as banner images in a ViewPager, one page per descriptor.
 * instantiateItem inflates a page, passes the descriptor's content URL and a default background to
 * the image loader, tags the page with that URL and attaches it to the container. destroyItem
 * detaches that same view. The page view itself is returned as the page key, so isViewFromObject
 * only needs a reference comparison.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BannerAdapter extends PagerAdapter {
    public List<AttachmentDescriptor> bannerList = new ArrayList<>();

    public BannerAdapter(List<AttachmentDescriptor> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages instead of failing.
        return  CollectionUtils.isEmpty(bannerList) ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
        NetworkImageView imageView = (NetworkImageView)view.findViewById(R.id.banner_page);
        // Both image size limits are set to zero before any load starts; what zero means is
        // decided by NetworkImageView.
        imageView.setImageMaxHeight(0);
        imageView.setImageMaxWidth(0);
        String  sourceUrl = getBanner(position).getContentUrl();
        // A null or empty URL skips the image request entirely.
        if (!Utils.isNullString(sourceUrl)) {
            RequestManager.applyPortrait(imageView, R.drawable.default_bg, sourceUrl);
        }
        // The tag is set even when the URL is null or empty, so every page carries one.
        view.setTag(sourceUrl);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * Returns null for an empty list or a position at or past the end, instead of throwing.
     */
    private AttachmentDescriptor getBanner(int position){
        if (CollectionUtils.isEmpty(bannerList)
                || position >= bannerList.size()){
            return null;
        }
        return bannerList.get(position);
    }

}
