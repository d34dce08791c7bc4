/*
 * Supplies ViewPager pages for a list of banner attachments, one page per descriptor.
 * instantiateItem inflates a page, loads its content URL into the image view, tags the page with
 * that URL and adds it to the container. The page view itself is the key object: isViewFromObject
 * compares by identity and destroyItem removes it. A null list yields zero pages.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.List;

public class EnterpriseBannerAdapter extends PagerAdapter {

    public List<AttachmentDescriptor> bannerList;

    public EnterpriseBannerAdapter(List<AttachmentDescriptor> bannerList) {
        this.bannerList = bannerList;
    }

    private AttachmentDescriptor getBanner(int position) {
        AttachmentDescriptor descriptor = null;
        // Returns null when the list is null or the position is past its end.
        if(bannerList != null && position < bannerList.size()) {
            descriptor = bannerList.get(position);
        }
        return descriptor;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建视图
        View convertView = View.inflate(container.getContext(), R.layout.banner_page_view, null);
        NetworkImageView ivBanner = (NetworkImageView) convertView.findViewById(R.id.banner_page);
        ivBanner.setImageMaxHeight(0);
        ivBanner.setImageMaxWidth(0);
        String url = getBanner(position).getContentUrl();
        // A null or empty URL skips the load, leaving the image view with its default content.
        if (!Utils.isNullString(url)) {
            RequestManager.applyPortrait(ivBanner, url);
        }

        // The URL stays on the page view as its tag, where any code holding the view can read it.
        convertView.setTag(url);
        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
