/*
 * Shows LaunchPadApp items in a SpanVariableGridView as image-only tiles whose height follows a
 * ratio derived from each app's icon URL. getView reuses or inflates the gallery item layout and
 * binds it through an ItemViewHolder kept in the view's tag. bindView sets the span, queues a
 * height update for after measurement, and loads the image. Tile taps go to the
 * OnNavigatorItemListener as clicks, and no delete or badge handling exists here.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.NavigatorUtils;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class GalleryNavigatorViewAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public List<LaunchPadApp> mLaunchPadApps;
    public OnNavigatorItemListener mOnNavigatorItemListener;

    public GalleryNavigatorViewAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
    }

    @Override
    public LaunchPadApp getItem(int position) {
        return mLaunchPadApps == null ? null : mLaunchPadApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            contentView = this.mInflater.inflate(R.layout.navigator_item_gallery, parent, false);
        }

        LaunchPadApp launchPadApp = getItem(position);
        ItemViewHolder holder;
        // Caching the holder in the tag means the lookup and click wiring run once per inflated
        // view.
        if (contentView.getTag() == null) {
            holder = new ItemViewHolder(contentView);
            contentView.setTag(holder);
        }else {
            holder = (ItemViewHolder) contentView.getTag();
        }
        holder.bindView(launchPadApp);

        return contentView;
    }

    /**
     * A null list is allowed and counts as empty.
     */
    public void setData(List<LaunchPadApp> launchPadApps){
        this.mLaunchPadApps = launchPadApps;
        notifyDataSetChanged();
    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
        this.mOnNavigatorItemListener = onNavigatorItemListener;
    }

    public final class ItemViewHolder {
        public RelativeLayout layoutContainer;
        public NetworkImageView imageView;
        public View convertView;
        public LaunchPadApp launchPadApp;

        public ItemViewHolder(View convertView) {
            this.convertView = convertView;
            this.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.layout_container);
            // Only the container is clickable, so onItemClicked is the only listener callback this
            // adapter makes.
            this.layoutContainer.setOnClickListener(onClickListener);
            this.imageView = (NetworkImageView) convertView.findViewById(R.id.img);
        }

        /**
         * Span is set here in the holder rather than in getView; itemWidth 2 gives span 2, and a
         * missing app, DTO or width gives 1.
         */
        public void bindView(LaunchPadApp launchPadApp) {
            this.launchPadApp = launchPadApp;

            SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(convertView.getLayoutParams());
            layoutParams.span = launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null ? 1 : launchPadApp.getAppDTO().getItemWidth();
            convertView.setLayoutParams(layoutParams);

            // The ratio comes from NavigatorUtils using the icon URL, and updateItemHeight applies
            // it once the view has a width.
            double scale = NavigatorUtils.getItemHeightWidthScale(launchPadApp.getIconUrl());
            updateItemHeight(this.imageView, scale);
            this.imageView.setImageMaxWidth(0);
            this.imageView.setImageMaxHeight(0);
            RequestManager.applyPortrait(this.imageView, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
        }

        /**
         * Height depends on measured width, which stays 0 until layout, so the work waits in a
         * pre-draw listener that remains registered until a positive width appears and then
         * removes itself.
         */
        private void updateItemHeight(final View view, final double scale) {
            if (view == null) return;
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int w = view.getMeasuredWidth();
                    if (w > 0) {
                        final ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.width = w;
                        // Height is width times scale, truncated toward zero: width 300 with scale
                        // 0.5 gives 150, and width 301 gives 150 as well.
                        lp.height = (int) (w * scale);
                        view.setLayoutParams(lp);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning true lets the frame draw whether or not the size was applied on
                    // this pass.
                    return true;
                }
            });
        }

        /**
         * The stored convertView and launchPadApp are the ones from the latest bind; without a
         * listener a tap does nothing.
         */
        public MildClickListener onClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.layout_container) {
                    if (mOnNavigatorItemListener != null) {
                        mOnNavigatorItemListener.onItemClicked(convertView, launchPadApp);
                    }
                }
            }
        };
    }
}
