/*
 * Feeds a sectioned list of communities, where each section title keys a list of CommunityModel
 * rows and one section may be the "nearby" group. setData swaps in the map, takes the section
 * order from the map's key-set iteration order, then calls updateIndexBarView. That method
 * computes index-bar labels and list positions in a WeakAsyncTask and hands them to the
 * IndexBarView. getItemView picks a nearby row, whose text follows mLocateStatus, or a normal row,
 * and shows the section title inside each section's first row. mSectionsArray and mSectionsDict
 * must stay in step, since rows are looked up by title.
 */
package com.taltevo.android.vendor.modual.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区列表适配器
 */

public class CommunitySectionsAdapter extends BaseSectionsAdapter {

    /**
     * Values returned by getItemViewType; they must stay below getViewTypeCount(), which is 2.
     */
    public static final int VIEW_TYPE_NORMAL = 0, VIEW_TYPE_NEARBY = 1;
    /**
     * When false, section titles are hidden in every row and the last row of a section also shows
     * its divider.
     */
    public boolean isShowSearchHintBar = true;
    public Context mContext;
    public LayoutInflater mInflater;

    /**
     * Section order for the whole adapter: index i here is section i in every callback, and each
     * entry is a key into mSectionsDict.
     */
    public ArrayList<String> mSectionsArray = new ArrayList<>();
    public Map<String, List<CommunityModel>> mSectionsDict = new HashMap<>();
    public LetterSectionsListView mListView;

    public IndexBarView mIndexBarView;
    public ViewGroup mHeader;

    /**
     * One of the LOCATE_STATUS values; only nearby rows read it, so changing it through
     * setLocateStatus refreshes the list.
     */
    public int mLocateStatus;

    /**
     * Source-retention marker used on setLocateStatus's parameter to tag which ints are expected;
     * the constants live inside the annotation type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOCATE_STATUS {
        int LOCATING = 0;//定位中
        int FAILED = 1;//定位失败
        int EMPTY = 2;//定位成功,附近无小区
        int SUCCESS = 3;//定位成功,附近有小区
    }

    /**
     * No rows exist until setData is called; listView, the header group and indexBarView are kept
     * for updateIndexBarView, and the header group's child count decides whether the index gets a
     * "↑" entry.
     */
    public CommunitySectionsAdapter(Context context, LetterSectionsListView listView, ViewGroup viewGroup, IndexBarView indexBarView) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mListView = listView;
        this.mIndexBarView = indexBarView;
        this.mHeader = viewGroup;
    }

    @Override
    public int getItemViewType(int section, int paramInt) {
        String input = mSectionsArray.get(section);
        if (input.equalsIgnoreCase(mContext.getString(R.string.address_community_nearby))) {
            return VIEW_TYPE_NEARBY;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;//普通列表项和"附近"分区
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        if (mSectionsArray == null || mSectionsDict == null) {
            return 0;
        }
        int len = 0;
        if (section >= 0 && section < mSectionsArray.size()) {
            String key = mSectionsArray.get(section);
            if (mSectionsDict.containsKey(key)) {
                List<CommunityModel> value = mSectionsDict.get(key);
                len = value != null ? value.size() : 0;
            }
        }
        return len;
    }

    @Override
    public View getItemView(int section, int paramInt2, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(section, paramInt2);
        if (viewType == VIEW_TYPE_NEARBY) {
            NearbyViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof NearbyViewHolder)) {
                convertView = mInflater.inflate(R.layout.list_item_community_nearby, parent, false);
                holder = new NearbyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NearbyViewHolder) convertView.getTag();
            }
            CommunityModel communityModel = getItem(section, paramInt2);
            holder.bindData(communityModel, paramInt2 < getCountForSection(section) - 1);
            // 第一个item显示section
            holder.setSection(paramInt2 == 0 ? mSectionsArray.get(section) : null);
        } else {
            ViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = mInflater.inflate(R.layout.list_item_community, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CommunityModel communityModel = getItem(section, paramInt2);
            holder.bindData(communityModel, paramInt2 < getCountForSection(section) - 1);
            // 第一个item显示section
            holder.setSection(paramInt2 == 0 ? mSectionsArray.get(section) : null);
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int paramInt, View convertView, ViewGroup parent) {
        return new View(mContext);
    }

    @Override
    public boolean isRowEnabled(int section, int paramInt2) {
        return true;
    }

    /**
     * Walks sections, adding their sizes, and returns the first section whose running total
     * reaches position. With A holding 2 items and B holding 3, positions 0 to 2 give A (total 2),
     * 3 to 5 give B (total 5), and 6 gives null. Header views are not counted.
     */
    public String getSection(int position) {
        int count = 0;
        for (int i = 0, size = mSectionsArray.size(); i < size; i++) {
            String key = mSectionsArray.get(i);
            List<CommunityModel> value = mSectionsDict.get(key);
            if (value != null) {
                count += value.size();
            }
            if (count >= position) {
                //找到位置
                return key;
            }
        }
        return null;
    }

    @Override
    public CommunityModel getItem(int section, int paramInt2) {
        if (section < mSectionsArray.size()) {
            String title = mSectionsArray.get(section);
            List<CommunityModel> communityModels = mSectionsDict.get(title);
            if (paramInt2 < communityModels.size()) {
                return communityModels.get(paramInt2);
            }
        }
        return null;
    }

    /**
     * Refreshes so rows re-evaluate title and divider visibility.
     */
    public void setShowSearchHintBar(boolean showSearchHintBar) {
        isShowSearchHintBar = showSearchHintBar;
        notifyDataSetChanged();
    }

    /**
     * A null map keeps the previous data, but the index bar is still rebuilt. Unlike the setters
     * around it, this method does not call notifyDataSetChanged itself.
     */
    public synchronized void setData(Map<String, List<CommunityModel>> sectionsDict) {
        if (sectionsDict != null) {
            mSectionsDict = sectionsDict;
            mSectionsArray = new ArrayList<>(mSectionsDict.keySet());

        }

        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }

        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }

        // Index positions depend on section sizes, so they are recomputed after each data change.
        updateIndexBarView();
    }

    public void setLocateStatus(@LOCATE_STATUS int locateStatus) {
        this.mLocateStatus = locateStatus;
        notifyDataSetChanged();
    }

    /**
     * Each call starts a new task whose lists start empty, so results never accumulate across
     * calls. Only sections whose uppercased first character is A to Z get a label, but every
     * section's size still advances the running offset. Example: one header view with children,
     * then "#" with 1 item, "A" with 2 and "B" with 3 gives labels [↑, A, B] at [0, 2, 4].
     */
    public void updateIndexBarView() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            public int previousCount = 0;
            public ArrayList<String> sectionValues = new ArrayList<>();
            public ArrayList<Integer> sectionPosition = new ArrayList<>();

            @Override
            public Object doInBackground(Object ref, Object... params) {
                if (mSectionsArray != null) {
                    final int headerViewsCount = mListView.getHeaderViewsCount();
                    // The "↑" entry is added only when the list has header views and the header
                    // group has children; in both header cases the header count is added to the
                    // offset.
                    if (headerViewsCount > 0 && mHeader.getChildCount() > 0) {
                        sectionValues.add("↑");
                        sectionPosition.add(0);
                        previousCount = previousCount + headerViewsCount;
                    } else if (headerViewsCount > 0) {
                        previousCount = previousCount + headerViewsCount;
                    }
                    for (String section : mSectionsArray) {
                        if (!Utils.isNullString(section) && section.length() > 0) {
                            final char first = section.toUpperCase().charAt(0);
                            if (first >= 'A' && first <= 'Z') {
                                sectionValues.add(section);
                                // The offset is clamped so a position is never negative.
                                sectionPosition.add(previousCount < 0 ? 0 : previousCount);
                            }
                        }
                        // Sizes are added after the label so a section's position is where its
                        // first row starts.
                        List<CommunityModel> nodes = mSectionsDict.get(section);
                        if (null != nodes) {
                            previousCount = previousCount + nodes.size();
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object ref, Object result) {
                // The lists are finished only here, so the index bar is updated after the
                // background work rather than during it.
                super.onPostExecute(ref, result);

                // Skips the update when either view is missing.
                if (mIndexBarView != null && mListView != null) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });
    }

    /**
     * Holder for normal rows, stored as the view tag so getItemView can recognise and reuse it.
     */
    public class ViewHolder {
        public TextView tvName;
        public TextView tvSection;
        public View vApartmentFlag;
        public View vSiteFlag;
        public View divider;

        public ViewHolder(View root) {
            tvName = (TextView) root.findViewById(R.id.tv_name);
            vSiteFlag = root.findViewById(R.id.tv_site_flag);
            vApartmentFlag = root.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) root.findViewById(R.id.include_section);
            divider = root.findViewById(R.id.divider);
        }

        public void bindData(CommunityModel communityModel, boolean hasNextItem) {
            tvName.setText(communityModel != null ? communityModel.getName() : "");
            // Each flag shows only when the model's byte equals the TRUE code of TrueOrFalseFlag;
            // a null model hides both flags and clears the name.
            vSiteFlag.setVisibility(communityModel != null && communityModel.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(communityModel != null && communityModel.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            // The divider is hidden only on a section's last row while the hint bar is shown; in
            // every other case it is visible.
            divider.setVisibility(!hasNextItem && isShowSearchHintBar ? View.GONE : View.VISIBLE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            // The title shows only when Utils.isNullString rejects it and the hint bar is on;
            // other rows pass null and so hide it.
            tvSection.setVisibility(!Utils.isNullString(section) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holder for nearby rows, whose name line reports the locate state and which carries a
     * relocate button.
     */
    public class NearbyViewHolder {
        public TextView tvName;
        public TextView tvSection;
        public TextView tvRelocate;//重新定位
        public View vApartmentFlag;
        public View vSiteFlag;
        public View divider;

        public NearbyViewHolder(View root) {
            tvName = (TextView) root.findViewById(R.id.tv_name);
            vSiteFlag = root.findViewById(R.id.tv_site_flag);
            vApartmentFlag = root.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) root.findViewById(R.id.include_section);
            tvRelocate = (TextView) root.findViewById(R.id.tv_relocate);
            // The listener is read when the click happens, so setting it after the rows are built
            // still works; with no listener the tap does nothing.
            tvRelocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommunityListener != null) {
                        mOnCommunityListener.onRelocate();
                    }
                }
            });
            divider = root.findViewById(R.id.divider);
        }

        public void bindData(CommunityModel communityModel, boolean hasNextItem) {
            // Apart from SUCCESS, the text comes from the status, not the model. Relocate is
            // offered only after a failure or an empty result. An unknown status leaves the text
            // and colour from the recycled view.
            switch (mLocateStatus) {
                case LOCATE_STATUS.LOCATING:
                    tvName.setText(R.string.address_locating_ellipsis);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                case LOCATE_STATUS.FAILED:
                    tvName.setText(R.string.address_locate_fail);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                case LOCATE_STATUS.EMPTY:
                    tvName.setText("附近未搜索到项目地址");
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                case LOCATE_STATUS.SUCCESS:
                    tvName.setText(communityModel == null ? "" : communityModel.getName());
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The flags follow the model whatever the status, so they may show beside a locating
            // or failed message.
            vSiteFlag.setVisibility(communityModel != null && communityModel.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(communityModel != null && communityModel.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            divider.setVisibility(!hasNextItem && isShowSearchHintBar ? View.GONE : View.VISIBLE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            tvSection.setVisibility(!Utils.isNullString(section) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * May be null; relocate clicks are then ignored.
     */
    public OnCommunityListener mOnCommunityListener;

    public void setOnCommunityListener(OnCommunityListener onCommunityListener) {
        this.mOnCommunityListener = onCommunityListener;
    }

    /**
     * Callback for the relocate button in the nearby row.
     */
    public interface OnCommunityListener {
        /**
         * 重新定位
         */
        void onRelocate();
    }
}
