/*
 * Shows a clickable header with the current filter's name and, on tap, a full-width dropdown list
 * of filter items from which the user picks one. reset loads the items and selects the first one.
 * Tapping the header toggles the popup, which is built on demand and discarded on every dismissal,
 * so the next opening rebuilds it. Picking a row stores it as the current item, refreshes the
 * header text and check marks, closes the popup and then notifies the OnFilterChanged listener.
 * The header, popup and adapter all share the filterItems list and mCurrentItem.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 过滤视图
 * </pre>
 */

public class FilterView {
    public Context mContext;
    public View mView;
    public TextView tvDisplayName;
    public ImageView imgDetail;
    public OnFilterChanged mListener;
    /**
     * The same list instance is handed to the adapter, so reset changes what the popup shows
     * without needing a new adapter.
     */
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    public FilterItem mCurrentItem;

    public View filterView;
    public PopupWindow filterPopupWindow;
    public ListView mListView;
    public FilterAdapter mAdapter;

    /**
     * Read only when each row holder is created, so a change reaches only rows inflated
     * afterwards.
     */
    public boolean avatarVisible = true;

    public FilterView(Context context, OnFilterChanged listener) {
        mContext = context;
        mListener = listener;
        mView = LayoutInflater.from(context).inflate(R.layout.launchpad_layout_filter, null);
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        imgDetail = (ImageView) mView.findViewById(R.id.img_detail);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup();
            }
        });
    }

    private void dismissPopup() {
        if (filterPopupWindow != null) {
            filterPopupWindow.dismiss();
        }
    }

    /**
     * Swaps the header arrow: ic_expand while the popup is open, ic_collapse otherwise.
     */
    private void expand(boolean expand) {
        if (expand) {
            imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand));
        } else {
            imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collapse));
        }
    }

    /**
     * Does nothing while no items are loaded, so the header ignores taps until reset receives a
     * non-empty list.
     */
    private void popup() {

        if (filterItems == null || filterItems.size() == 0) {
            return;
        }

        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
            filterPopupWindow.dismiss();
            expand(false);
        } else {
            showPopup();
            expand(true);
        }
    }

    /**
     * Dropping the window reference makes the next showPopup inflate a fresh popup, list and
     * adapter.
     */
    private void resetPopup() {
        dismissPopup();
        filterPopupWindow = null;
        expand(false);
    }

    private void showPopup() {
        if (filterPopupWindow == null) {
            filterView = View.inflate(mContext, R.layout.popup_launchpad_postlistview_filter, null);

            filterPopupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopupWindow.setTouchable(true);
            filterPopupWindow.setOutsideTouchable(true);
            filterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A transparent background drawable lets the PopupWindow handle outside touches, so
            // tapping elsewhere dismisses it.
            filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Every dismissal, whether from an outside tap, a selection or destroy, clears the
            // window and restores the collapsed arrow.
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetPopup();
                }
            });
            mListView = (ListView) filterView.findViewById(R.id.list_filter);
            mAdapter = new FilterAdapter(mContext, filterItems);

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // The listener runs after update, so by the time it is notified the header
                    // already shows the new name and the popup is closing.
                    mCurrentItem = (FilterItem) mListView.getItemAtPosition(position);
                    update();
                    if (mListener != null) {
                        mListener.onFilterChanged(mCurrentItem);
                    }
                }

            });
        }

        // The popup content is measured with the display size as an upper bound; its width is then
        // forced to the full display width and it is anchored below the header.
        int widthMode = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayWidth(), View.MeasureSpec.AT_MOST);
        int heightMode = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayHeight(), View.MeasureSpec.AT_MOST);

        filterView.measure(widthMode, heightMode);
        filterPopupWindow.setWidth(StaticUtils.getDisplayWidth());
        filterPopupWindow.showAsDropDown(mView);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Needs mCurrentItem to be set, and both callers assign it first. Dismissing here fires the
     * dismiss listener, which resets the popup.
     */
    private void update() {
        tvDisplayName.setText(mCurrentItem.name);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        dismissPopup();
    }

    public void destroy() {
        dismissPopup();
        filterPopupWindow = null;
    }

    public FilterItem getCurrentItem() {
        return mCurrentItem;
    }

    public View getView() {
        return mView;
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public void hideBottomDivider() {
        if (mView != null) {
            mView.findViewById(R.id.divider_bottom).setVisibility(View.GONE);
        }
    }

    public void hideTopDivider() {
        if (mView != null) {
            mView.findViewById(R.id.divider_top).setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty lists are ignored and leave the previous items and selection in place.
     * Otherwise the first item becomes current without notifying the listener, and any open popup
     * is discarded so it reopens with the new items.
     */
    public void reset(List<FilterItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        filterItems.clear();
        filterItems.addAll(list);
        mCurrentItem = filterItems.get(0);
        resetPopup();
        update();
    }

    public void setAvatarVisible(boolean visible) {
        avatarVisible = visible;
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public class FilterAdapter extends BaseAdapter {

        public LayoutInflater mInflater;
        public ArrayList<FilterItem> mList = new ArrayList<FilterItem>();
        public long defaultForumId;

        /**
         * Keeps the caller's list reference rather than a copy, and reads the default forum id
         * once, when the popup is built.
         */
        public FilterAdapter(Context context, ArrayList<FilterItem> list) {
            mInflater = LayoutInflater.from(context);
            mList = list;
            defaultForumId = ForumHelper.getDefaultForumId();
        }

        public class Holder {
            public TextView tvDisplayName;
            public CircleImageView imgAvatar;
            public ImageView imgChecked;
            public LinearLayout layoutItem;

            public Holder(View view) {
                tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
                imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                imgChecked = (ImageView) view.findViewById(R.id.img_checked);
                layoutItem = (LinearLayout) view.findViewById(R.id.layout_item);

                // Avatar visibility is fixed from avatarVisible at the moment the holder is
                // created.
                imgAvatar.setVisibility(avatarVisible ? View.VISIBLE : View.GONE);

                Drawable drawable = imgChecked.getDrawable();
                if (drawable != null) {
                    drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
                    imgChecked.setImageDrawable(drawable);
                }
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * The holder is cached in the row's tag, so recycled rows reuse their looked-up child
         * views instead of searching again.
         */
        public Holder getHolder(View view) {
            Holder holder = (Holder) view.getTag();

            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }

            return holder;
        }

        @Override
        public FilterItem getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            FilterItem item = getItem(position);
            // A null item maps to id 0.
            return item == null ? 0 : item.id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (null == view) {
                view = mInflater.inflate(R.layout.list_item_post_filter, parent, false);
            }
            Holder holder = getHolder(view);
            FilterItem item = getItem(position);
            holder.tvDisplayName.setText(item.name);

            // Selection is matched by id, so two items with equal ids are both shown as checked.
            if (mCurrentItem != null && mCurrentItem.id == item.id) {
                holder.imgChecked.setVisibility(View.VISIBLE);
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_012));
            } else {
                holder.imgChecked.setVisibility(View.GONE);
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }

            // The default forum id gets the community drawable on a fixed background color, and
            // any negative id gets the all-posts icon. Other ids load avatarUrl with a placeholder
            // background that cycles through Constant.BACKGROUNDS by position: with n backgrounds,
            // positions 0 and n share the same one.
            if (item.id == defaultForumId) {
                holder.imgAvatar.setImageResource(R.drawable.default_avatar_forum_community_around);
                holder.imgAvatar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_community_avatar));
            } else if (item.id < 0) {
                RequestManager.applyPortrait(holder.imgAvatar, R.drawable.ic_post_all, null);
            } else {
                RequestManager.applyPortrait(holder.imgAvatar,
                        Constant.BACKGROUNDS[position % Constant.BACKGROUNDS.length],
                        R.drawable.default_avatar_forum_community_around,
                        item.avatarUrl);
            }
            return view;
        }

    }

    /**
     * id identifies the item for selection and drives the avatar choice; data is only carried for
     * callers and is not read here.
     */
    public static class FilterItem {
        public String name;
        public long id;
        public Object data;
        public String avatarUrl;

        public FilterItem(String name, long id, String avatarUrl) {
            this(name, id, avatarUrl, null);
        }

        /**
         * This constructor leaves avatarUrl null, so such items still take the position-based
         * placeholder path when their id is non-negative and not the default forum.
         */
        public FilterItem(String name, long id, Object data) {
            this.name = name;
            this.id = id;
            this.data = data;
        }

        public FilterItem(String name, long id, String avatarUrl, Object data) {
            this.name = name;
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.data = data;
        }
    }

    public interface OnFilterChanged {
        public void onFilterChanged(FilterItem currentItem);
    }

}
