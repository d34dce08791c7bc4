/*
 * Feeds LaunchPadApp items into a SpanVariableGridView as tiles with an icon, a name and a badge
 * dot, using the same item layout and span rule as the default navigator but without editing: each
 * holder hides the delete button when it is created. Tile background, text color and text
 * truncation are adapter-wide settings that every ItemViewHolder reads at bind time. The color
 * setters call notifyDataSetChanged so visible tiles repaint, while setTextTruncateAt takes effect
 * only at the next bind. Taps on a tile go through a MildClickListener to the
 * OnNavigatorItemListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class ExpandableNavigatorViewAdapter extends BaseAdapter implements SpanVariableGridView.CalculateChildrenPosition {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<LaunchPadApp> mLaunchPadApps;
    public OnNavigatorItemListener mOnNavigatorItemListener;
    public TextUtils.TruncateAt mTextTruncateAt;

    /**
     * These defaults are read from ModuleApplication.getContext() when the adapter is created, so
     * that context must already be available then; the color setters replace them.
     */
    public int mItemBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.bg_white);
    public int mTextColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_black_light);

    public ExpandableNavigatorViewAdapter(Context context) {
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
            contentView = this.mInflater.inflate(R.layout.navigator_item_default, parent, false);
        }

        LaunchPadApp launchPadApp = getItem(position);
        SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(contentView.getLayoutParams());
        // Rebuilt on every bind so a recycled view drops its old span; itemWidth 3 gives span 3,
        // and a null app, DTO or width gives 1.
        layoutParams.span = launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null ? 1 : launchPadApp.getAppDTO().getItemWidth();
        contentView.setLayoutParams(layoutParams);

        ItemViewHolder holder;
        // The holder is cached in the view's tag, so child lookups and listener wiring happen once
        // per inflated view.
        if (contentView.getTag() == null) {
            holder = new ItemViewHolder(contentView);
            contentView.setTag(holder);
        }else{
            holder = (ItemViewHolder) contentView.getTag();
        }

        holder.bindView(launchPadApp);
        return contentView;
    }

    /**
     * Takes the list as given; a null list makes getCount return 0.
     */
    public void setData(List<LaunchPadApp> launchPadApps) {
        this.mLaunchPadApps = launchPadApps;
        notifyDataSetChanged();
    }

    public void setItemBackgroundColor(int color) {
        this.mItemBackgroundColor = color;
        this.notifyDataSetChanged();
    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
        this.mOnNavigatorItemListener = onNavigatorItemListener;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
        this.notifyDataSetChanged();
    }

    /**
     * Without a notify, tiles already on screen keep their ellipsize until rebound, and null
     * leaves each view's ellipsize as it was.
     */
    public void setTextTruncateAt(TextUtils.TruncateAt truncateAt) {
        this.mTextTruncateAt = truncateAt;
    }

    @Override
    public void onCalculatePosition(View view, int i, int i2, int i3) {
    }

    public final class ItemViewHolder {
        public View itemView;
        public RelativeLayout layoutContainer;
        public TextView itemDescription;
        public NetworkImageView itemIcon;
        public LaunchPadApp launchPadApp;

        public ImageView ivDelete;
        public BadgeDotView dotView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
            this.itemDescription = (TextView) itemView.findViewById(R.id.tv_desc);
            this.itemIcon = (NetworkImageView) itemView.findViewById(R.id.img);
            // A transparent icon background lets the tile color applied in bindView show behind
            // the image.
            this.itemIcon.setBackgroundColor(ContextCompat.getColor(mContext , android.R.color.transparent));
            this.layoutContainer = (RelativeLayout) itemView.findViewById(R.id.layout_container);
            this.ivDelete = (ImageView) itemView.findViewById(R.id.img_deletable);
            // Hidden once here and never shown again by this adapter, so taps arrive only through
            // the container.
            this.ivDelete.setVisibility(View.GONE);

            // The dot is kept in the icon's tag, so an existing one is reused instead of attaching
            // another.
            this.dotView = (BadgeDotView) this.itemIcon.getTag();
            if(this.dotView == null){
                this.dotView = new BadgeDotView(itemIcon.getContext());
                this.dotView.setOffset(5, 7, 5, 0);
                this.dotView.setTargetView(this.itemIcon);
                this.itemIcon.setTag(this.dotView);
            }

            if(this.itemDescription != null) {
                this.itemDescription.setGravity(Gravity.CENTER);
            }

            this.layoutContainer.setOnClickListener(onClickListener);
            this.ivDelete.setOnClickListener(onClickListener);
        }

        public void bindView(LaunchPadApp launchPadApp) {
            // A null app still gets the default icon and empty text, then returns early, leaving
            // colors, the badge and the stored app unchanged.
            if (launchPadApp == null) {
                RequestManager.applyPortrait(this.itemIcon, R.drawable.uikit_default_icon, "");
                this.itemDescription.setText("");//防止复用出现上一次的数据
                return;
            }

            this.launchPadApp = launchPadApp;
            // An icon resource id of 0 falls back to the default drawable, and the chosen resource
            // is passed with the icon URL to RequestManager.applyPortrait.
            int defaultIcon = launchPadApp.getIconResId() == 0 ? R.drawable.uikit_default_icon : launchPadApp.getIconResId();
            RequestManager.applyPortrait(this.itemIcon, defaultIcon, launchPadApp.getIconUrl());
            // Colors are applied on every bind so values changed through the setters reach
            // recycled views too.
            this.itemView.setBackgroundColor(mItemBackgroundColor);
            this.itemDescription.setTextColor(mTextColor);

            if (mTextTruncateAt != null) {
                this.itemDescription.setEllipsize(mTextTruncateAt);
            }

            this.itemDescription.setText(launchPadApp.getName());
            ModuleBadge moduleBadge = launchPadApp.getModuleBadge();
            // A missing badge or count is treated as 0.
            int count = (moduleBadge == null || moduleBadge.getCountNum() == null) ? 0 : moduleBadge.getCountNum();

            if(moduleBadge != null) {
                int badgeType = moduleBadge.getBadgeType() == null ? 0 : moduleBadge.getBadgeType();
                dotView.setCount(count);

                // Type 0, also used when the type is null, uses ellipsis mode with an offset that
                // widens past 9: count 15 gets 12,7,12,0 and count 4 gets 7,7,7,0; other types use
                // the default mode at 5,7,5,0.
                if (badgeType == 0) {
                    if(count > 9){
                        dotView.setOffset(12, 7, 12, 0);
                    }else{
                        dotView.setOffset(7, 7, 7, 0);
                    }

                    dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                }else{
                    dotView.setOffset(5, 7, 5, 0);
                    dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                }
            }else{
                // Hiding the dot clears any badge left from the view's previous app.
                dotView.hide();
            }
        }

        /**
         * Clicks report the app from the last non-null bind and do nothing while no listener is
         * set.
         */
        public MildClickListener onClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.layout_container) {
                    if (mOnNavigatorItemListener != null) {
                        mOnNavigatorItemListener.onItemClicked(itemView, launchPadApp);
                    }
                } else if (v.getId() == R.id.img_deletable) {
                    if (mOnNavigatorItemListener != null) {
                        mOnNavigatorItemListener.onItemDelete(itemView, launchPadApp);
                    }
                }
            }
        };
    }
}
