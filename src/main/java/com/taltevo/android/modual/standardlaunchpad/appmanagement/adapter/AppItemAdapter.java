/*
 * Backs a grid of app cells, each showing an icon and a name, plus an edit layer in manage mode
 * whose badge shows whether the app is in the selection. The selection is read from entry-id and
 * item-id lists supplied by the owner, and the item-id list is consulted only when the current
 * launchpad type is 2. Each cell caches an ItemViewHolder in its view tag; a tap on the cell's
 * container is reported through OnItemClickListener with the last bound position and app. Changing
 * the manage flag does not redraw on its own, so the owner must notify afterwards.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class AppItemAdapter extends ArrayAdapter<AppDTO> implements SpanVariableGridView.CalculateChildrenPosition {

    public static final String TAG = AppItemAdapter.class.getName();
    public Context mContext;
    public LayoutInflater mLayoutInflater = null;
    /**
     * Owned by the creator and only read here; badges reflect their contents at bind time.
     */
    public List<Long> mSelectedAppEntryIds;
    public boolean mManageEnable = false;
    public OnItemClickListener mOnItemClickListener;
    /**
     * 0 leaves the inflated layout's background as it is; any other value is painted behind each
     * cell.
     */
    public int mBgColor = 0;
    public List<Long> mSelectedItemIds = new ArrayList<Long>();
    /**
     * Chooses the badge for a selected app: a delete icon when true, a picked mark when false.
     */
    public boolean mIsAppAddToLaunchpad = false;

    public AppItemAdapter(Context context, List<AppDTO> appList, List<Long> selectedAppEntryIds, List<Long> selectedItemIds) {
        this(context, appList, selectedAppEntryIds, selectedItemIds, 0);
    }

    public AppItemAdapter(Context context, List<AppDTO> applist, List<Long> selectedAppEntryIds, List<Long> selectedItemIds, int bgColor) {
        super(context, R.layout.grid_item_app_management, applist);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mSelectedAppEntryIds = selectedAppEntryIds;
        mSelectedItemIds = selectedItemIds;
        setBgColor(bgColor);
    }

    @Override
    public void onCalculatePosition(View view, int position, int numSpans, int remainder) {

    }

    /**
     * Same rule as the owner's check: item ids for launchpad type 2, entry ids otherwise, and a
     * null app or missing id is unselected.
     */
    private boolean isAppSelected(AppDTO app) {
        if (ContextHelper.getCurrentLaunchpadType() == 2) {
            if (mSelectedItemIds == null || app == null || app.getItemId() == null)
                return false;

            long itemId = app.getItemId();
            return mSelectedItemIds.contains(itemId);
        } else {
            if (mSelectedAppEntryIds == null || app == null || app.getEntryId() == null)
                return false;

            long entryId = app.getEntryId();
            return mSelectedAppEntryIds.contains(entryId);
        }

    }

    /**
     * Reuses convertView when given. Each cell is forced to span exactly one column of the
     * SpanVariableGridView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.grid_item_app_management, parent, false);
        }

        final SpanVariableGridView.LayoutParams lp = new SpanVariableGridView.LayoutParams(view.getLayoutParams());
        lp.span = 1;
        view.setLayoutParams(lp);

        if (0 != mBgColor) {
            view.setBackgroundColor(mBgColor);
        }

        ItemViewHolder holder = getHolder(view);
        holder.bindData(getItem(position), position);

        return view;
    }

    /**
     * Creates the holder once per inflated view and stores it in the view tag, so recycled views
     * skip the findViewById lookups.
     */
    public ItemViewHolder getHolder(View view) {
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        if (null == holder) {
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public class ItemViewHolder {
        public View view;
        public TextView itemDescription;

        public AppDTO item;
        public int position;
        public RoundRectangleImageView itemIcon;
        public RelativeLayout layoutContainer;
        public LinearLayout layoutEdit;
        public ImageView imgAddable;

        public ItemViewHolder(View view) {
            this.view = view;
            itemDescription = (TextView) view.findViewById(R.id.tv_desc);
            itemIcon = (RoundRectangleImageView) view.findViewById(R.id.img);
            itemIcon.setConfig(new NetworkImageView.Config(1));
            layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            layoutEdit = (LinearLayout) view.findViewById(R.id.layout_edit);
            imgAddable = (ImageView) view.findViewById(R.id.img_addable);
            if (null != itemDescription) {
                itemDescription.setGravity(Gravity.CENTER);
            }

            // Only the container reacts to taps, so the whole cell, not just the icon, is the
            // click target.
            layoutContainer.setOnClickListener(mildClickListener);
        }

        /**
         * Reads the position and item fields at click time, so a recycled cell reports whatever it
         * was last bound to.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(view, position, item);
                }
            }
        };

        /**
         * The item must be non-null, since its name and icon URL are read without a check.
         */
        public void bindData(AppDTO item, int position) {
            this.item = item;

            this.itemDescription.setText(this.item.getName());

            this.position = position;

            // The edit layer, which holds the badge, is visible only in manage mode.
            layoutEdit.setVisibility(mManageEnable ? View.VISIBLE : View.GONE);
            RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, item.getIconUrl());

            // A selected app gets the delete or picked badge depending on mIsAppAddToLaunchpad; an
            // unselected one always gets the add badge.
            if (isAppSelected(this.item)) {
                if (mIsAppAddToLaunchpad) {
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_delete_icon);
                } else {
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_picked);
                }
            } else {
                imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_add_icon);
            }
        }
    }

    /**
     * Only stores the flag; cells pick it up when the owner next calls notifyDataSetChanged.
     */
    public void setManageEnable(boolean manageEnable) {
        this.mManageEnable = manageEnable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AppDTO app);
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    public void setIsAppAddToLaunchpad(boolean isAppAddToLaunchpad) {
        this.mIsAppAddToLaunchpad = isAppAddToLaunchpad;
    }
}
