/*
 * Feeds a list of LaunchPadApp items into a SpanVariableGridView as tiles with an icon, a name, an
 * optional delete button and a badge dot. getView reuses or inflates the item layout, sets its
 * span from the app's item width, and binds it through an ItemViewHolder cached in the view's tag.
 * All holders share the flags mEditable and mInEditMode: setData turns mEditable on when any item
 * has module id -10000, and a delete button appears only while both flags hold. Taps on the tile
 * or the delete button go to the OnNavigatorItemListener, and each setter that changes what tiles
 * show calls notifyDataSetChanged so visible tiles rebind.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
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
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

public class DefaultNavigatorViewAdapter extends BaseAdapter implements SpanVariableGridView.CalculateChildrenPosition {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<LaunchPadApp> mLaunchPadApps;
    public boolean mEditable = false;
    public boolean mInEditMode = false;
    public OnNavigatorItemListener mOnNavigatorItemListener;

    public DefaultNavigatorViewAdapter(Context context) {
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
        // Params are rebuilt on every bind so a recycled view never keeps the span of its previous
        // app; for example itemWidth 2 gives span 2, while a null app, DTO or width gives 1.
        SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(contentView.getLayoutParams());
        layoutParams.span = launchPadApp == null || launchPadApp.getAppDTO() == null || launchPadApp.getAppDTO().getItemWidth() == null ? 1 : launchPadApp.getAppDTO().getItemWidth();
        contentView.setLayoutParams(layoutParams);

        ItemViewHolder holder;
        // The holder lives in the view's tag, so lookups and listener setup run once per inflated
        // view rather than on every bind.
        if (contentView.getTag() == null) {
            holder = new ItemViewHolder(contentView);
            contentView.setTag(holder);
        }else{
            holder = (ItemViewHolder) contentView.getTag();
        }
        holder.bindView(launchPadApp);
        return contentView;
    }

    public boolean isEditable() {
        return this.mEditable;
    }

    /**
     * mEditable is reset, then set again only if some non-null entry has module id -10000; a null
     * or empty list leaves it false, and any earlier setEditable value is overwritten.
     */
    public void setData(List<LaunchPadApp> launchPadApps) {
        mEditable = false;
        if (launchPadApps != null) {
            for (LaunchPadApp app : launchPadApps) {
                if (app != null && app.getModuleId() != null && app.getModuleId().longValue() == -10000) {
                    mEditable = true;
                }
            }
        }
        this.mLaunchPadApps = launchPadApps;
        notifyDataSetChanged();
    }

    /**
     * Overrides what setData derived until the next setData call recomputes it.
     */
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        this.notifyDataSetChanged();
    }

    public void setInEditMode(boolean inEditMode) {
        this.mInEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public void onCalculatePosition(View view, int index, int top, int height) {

    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
        this.mOnNavigatorItemListener = onNavigatorItemListener;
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
            this.layoutContainer = (RelativeLayout) itemView.findViewById(R.id.layout_container);
            this.ivDelete = (ImageView) itemView.findViewById(R.id.img_deletable);

            if(this.itemDescription != null) {
                this.itemDescription.setGravity(Gravity.CENTER);
            }

            // One shared listener serves both the container and the delete button and tells them
            // apart by view id.
            this.layoutContainer.setOnClickListener(onClickListener);
            // the container takes the touch, so its long press goes to the item, where the grid listens
            this.layoutContainer.setOnLongClickListener(v -> itemView.performLongClick());
            this.ivDelete.setOnClickListener(onClickListener);


            // The dot is kept in the icon's tag, so one already attached to this icon is reused
            // rather than adding a second; a new dot starts at the 5,7,5,0 offset that nonzero
            // badge types also use.
            this.dotView = (BadgeDotView) this.itemIcon.getTag();
            if(this.dotView == null){
                this.dotView = new BadgeDotView(itemIcon.getContext());
                this.dotView.setOffset(5, 7, 5, 0);
                this.dotView.setTargetView(this.itemIcon);
                this.itemIcon.setTag(this.dotView);
            }

        }

        /**
         * Background, icon and name are reset on each bind because a recycled view still shows the
         * last tile's state.
         */
        public void bindView(LaunchPadApp launchPadApp) {
            this.launchPadApp = launchPadApp;
            itemView.setBackgroundColor(ContextCompat.getColor(mContext , R.color.bg_white));

            RequestManager.applyPortrait(this.itemIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
            this.itemDescription.setText(launchPadApp.getName());

            // Delete shows only when the list is editable, edit mode is on and the item's module
            // id is not -10000; editable true with edit mode false gives GONE.
            this.ivDelete.setVisibility((mEditable && mInEditMode && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId().longValue() != -10000)) ? View.VISIBLE : View.GONE);
            // The badge is handled only while the delete button is hidden, which is always the
            // case for the -10000 item; otherwise the dot is hidden.
            if(ivDelete.getVisibility() == View.GONE || (launchPadApp.getModuleId() != null && launchPadApp.getModuleId().longValue() == -10000)){
                ModuleBadge moduleBadge = launchPadApp.getModuleBadge();
                int count = (moduleBadge == null || moduleBadge.getCountNum() == null) ? 0 : moduleBadge.getCountNum();

                if(moduleBadge != null) {
                    int badgeType = moduleBadge.getBadgeType() == null ? 0 : moduleBadge.getBadgeType();
                    dotView.setCount(count);

                    // Type 0, also used when the type is null, draws an ellipsis-mode dot whose
                    // offset widens above 9: count 12 gets 12,7,12,0 and count 3 gets 7,7,7,0.
                    // Other types use default mode at 5,7,5,0.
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
                    // Hiding here clears a badge left over from the view's previous app.
                    dotView.hide();
                }
            }else{
                dotView.hide();
            }
        }

        /**
         * Reports launchPadApp as last bound, so a tap after rebinding names the new app; nothing
         * happens while no listener is set.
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
