/*
 * Shows a chain of section lists side by side in a horizontally scrolling RecyclerView, each
 * column a ListView of one SectionList's entries with its selected entry highlighted.
 * addSectionList inserts the new list at index 0 and recomputes the height; updateUI rebinds the
 * columns and scrolls to index 0. Tapping an entry moves its column's highlight and passes the new
 * and previous items to the RefreshSectionListener, and removeFrom trims the lists in front of the
 * one holding a given node. Column width depends on the number of lists, with at most DEF_RANK
 * fitted across the screen.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

public class SectionSelectView<T> {
    public static final String TAG = SectionSelectView.class.getSimpleName();
    /**
     * With more lists than this, each column stays a third of the width and the rest scroll into
     * view.
     */
    public static final int DEF_RANK = 3;
    public Context mContext;
    public RecyclerView mRecyclerView;
    public List<SectionList> mDataList = new ArrayList<>();
    public RecyclerViewAdapter mRvAdapter;
    /**
     * Set in onBindViewHolder and divided by in ListViewAdapter.getView, so rows are built only
     * after their column has been bound.
     */
    public int mMaxColumn;
    public int mWidth, mHeight;
    public RefreshSectionListener mRefreshSectionListener;
    public boolean isExpand = false;
    /**
     * Largest dtoList size seen across added lists; it only grows, even after clear or removeFrom.
     */
    public int mMaxSize;
    public int mSectionItemHeight;
    public int mSectionItemPaddingLeft;
    /**
     * Height given to each column; 0 while no list has been added.
     */
    public int mRecyclerViewHeight;
    public boolean mIsWrapContent;

    public SectionSelectView(Context context) {
        mContext = context;
        mWidth = StaticUtils.getDisplayWidth();
        // The default height is the display height less 150dp; rows are 49dp tall with 16dp
        // padding on both sides.
        mHeight = StaticUtils.getDisplayHeight() - StaticUtils.dpToPixel(150);
        mSectionItemHeight = StaticUtils.dpToPixel(49);
        mSectionItemPaddingLeft = StaticUtils.dpToPixel(16);
        initRecyclerView();
        // mDataList is still empty here, so this only sets mRecyclerViewHeight to 0.
        initRecyclerViewHeight();
    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.view_recycler_view, null);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each column is shifted right by one pixel, leaving room for the separator line
                // onDraw puts just left of every visible child.
                outRect.left = 1;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_003));
                int childCount = parent.getChildCount();
                int height = parent.getHeight();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    // Draws a full-height line in sdk_color_003 one pixel left of each visible
                    // column.
                    c.drawLine(child.getX() - 1, 0, child.getX() - 1, height, paint);
                }
            }
        });
        // reverseLayout true lays items out from the end, so in a left-to-right layout index 0,
        // the newest list, sits at the right and older lists follow to its left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRvAdapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(mRvAdapter);
    }

    private void initRecyclerViewHeight() {
        if (mDataList.size() == 0) {
            mRecyclerViewHeight = 0;
            // With no data the layout params are left untouched.
            return;
        }
        int height = mHeight;
        // Wrap content caps the height at mMaxSize rows: if the longest list has 5 entries and
        // rows are 49dp, the height is 245dp unless mHeight is smaller, in which case mHeight is
        // kept.
        if (mIsWrapContent) {
            int tempHeight = mMaxSize * mSectionItemHeight;
            if (height > tempHeight) {
                height = tempHeight;
                mRecyclerViewHeight = height;
            } else {
                mRecyclerViewHeight = height;
            }
        } else {
            mRecyclerViewHeight = height;
        }
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // The RecyclerView was inflated without a parent, so it has layout params only after the
        // caller adds it to a layout; until then only mRecyclerViewHeight changes, which
        // onBindViewHolder still applies to each column.
        if (params != null) {
            params.width = mWidth;
            params.height = mRecyclerViewHeight;
            mRecyclerView.setLayoutParams(params);
        }
    }

    public void addSectionList(SectionList sectionList) {
        if (sectionList == null) return;
        // Index 0 is always the newest list; higher indexes are older.
        mDataList.add(0, sectionList);
        int size = mDataList.size();
        // Recomputes the maximum over all lists; a null dtoList counts as 0 entries.
        for (int i = 0; i < size; i++) {
            int dtoSize = 0;
            List dtoList = mDataList.get(i).dtoList;
            if (dtoList != null) {
                dtoSize = dtoList.size();
            }
            if (dtoSize > mMaxSize) {
                mMaxSize = dtoSize;
            }
        }
        // Nothing is redrawn here; updateUI rebinds the columns.
        initRecyclerViewHeight();
    }

    public int getItemCount() {
        return mRvAdapter.getItemCount();
    }

    public SectionList getItem(int index) {
        SectionList sectionList = null;
        // An index past the end returns null.
        if (index < mDataList.size()) {
            sectionList = mDataList.get(index);
        }
        return sectionList;
    }

    public void setHeight(int height) {
        mHeight = height;
        initRecyclerViewHeight();
    }

    public void setIsWrapContent(boolean isWrapContent) {
        // Takes effect only on the next addSectionList or setHeight, which recompute the height.
        this.mIsWrapContent = isWrapContent;
    }

    /**
     * Example: with lists [A, B, C] and dto in C, B and then A are removed and A, the list that
     * was at index 0, is returned, leaving [C]. If dto is in the list at index 0 or in none,
     * nothing is removed and null is returned.
     */
    public SectionList removeFrom(OrganizationTreeDTO dto) {
        int size = mDataList.size();
        SectionList ret = null;
        loop:
        for (int i = 0; i < size; i++) {
            SectionList sectionList = mDataList.get(i);
            // contains compares with equals on OrganizationTreeDTO.
            if (sectionList.dtoList.contains(dto)) {
                // Drop every section placed in front of the one holding dto
                for (int j = i - 1; j >= 0; j--) {
                    SectionList sectionList2 = mDataList.remove(j);
                    if (j == 0) {
                        ret = sectionList2;
                        break loop;
                    }
                }
                break;
            }
        }
        return ret;
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter {

        private RecyclerViewAdapter() {
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // The type depends only on the number of lists, 1, 2, or 3 for three or more, so all
            // columns share one type, and onCreateViewHolder builds the same ListView for each.
            if (mDataList.size() <= 1) {
                viewType = 1;
            } else if (mDataList.size() == 2) {
                viewType = 2;
            } else {
                viewType = 3;
            }
            return viewType;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder0, final int position) {
            SectionList sectionList = mDataList.get(position);
            final RecyclerViewHolder vh = (RecyclerViewHolder) holder0;
            int columnCount;
            int size = mDataList.size();
            // Column count is the list count capped at DEF_RANK. Example: 1080px width and 2 lists
            // give columns of 1080/2 - 1 = 539px, the 1 leaving room for the decoration's
            // one-pixel offset.
            if (size > DEF_RANK) {
                columnCount = DEF_RANK;
            } else {
                columnCount = size;
            }
            mMaxColumn = columnCount;
            RecyclerView.LayoutParams listViewLayoutParams = new RecyclerView.LayoutParams(mWidth / columnCount - 1, mRecyclerViewHeight);
            vh.listview.setLayoutParams(listViewLayoutParams);
            vh.bindView(sectionList);
            // Scrolls a column to its selected entry, hiding the vertical scrollbar while it jumps
            // and showing it again 500ms later.
            if (sectionList.currentSelectedPosition != null) {
                vh.listview.setVerticalScrollBarEnabled(false);
                vh.listview.setSelection(sectionList.currentSelectedPosition);
                vh.listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vh.listview.setVerticalScrollBarEnabled(true);
                    }
                }, 500);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Columns are divider-less ListViews, each with its own ListViewAdapter created in the
            // view holder.
            ListView listView = new ListView(mContext);
            listView.setDividerHeight(0);
            return new RecyclerViewHolder(listView);
        }
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ListView listview;
        public ListViewAdapter listviewAdapter;

        private RecyclerViewHolder(View v) {
            super(v);
            listview = (ListView) v;
            listviewAdapter = new ListViewAdapter(listview);
            listview.setAdapter(listviewAdapter);
        }

        private void bindView(SectionList sectionList) {
            listviewAdapter.setData(sectionList);
            // The background is reapplied on every bind because a holder can be bound to a
            // different SectionList.
            listview.setBackgroundColor(sectionList.listBackgroundColor);
        }
    }

    public class ListViewAdapter extends BaseAdapter {
        public SectionList sectionList;
        public ListView listView;
        /**
         * Text view of the highlighted row, used on a click to take the highlight off that row
         * without rebinding the list.
         */
        public TextView selectedTextView;

        private ListViewAdapter(ListView listView) {
            this.listView = listView;
        }

        public void setData(SectionList sectionList) {
            this.sectionList = sectionList;
        }

        @Override
        public int getCount() {
            // An adapter without data yields zero rows.
            return sectionList == null ? 0 : sectionList.dtoList.size();
        }

        @Override
        public Object getItem(int position) {
            return sectionList.dtoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            if (convertView == null) {
                // Child 0 is the text and child 1 the selection marker; ListViewHolder reads them
                // back by these indexes.
                convertView = new RelativeLayout(mContext);
                RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ((RelativeLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
                TextView tvSection = new TextView(mContext);
                ((RelativeLayout) convertView).addView(tvSection, textViewLayoutParams);

                View selected = new View(mContext);
                ((RelativeLayout) convertView).addView(selected, textViewLayoutParams);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selected.getLayoutParams();
                // The marker is a 2dp by 16dp bar in selectedDotColor, centered vertically with
                // the text.
                layoutParams.width = StaticUtils.dpToPixel(2);
                layoutParams.height = StaticUtils.dpToPixel(16);
                selected.setLayoutParams(layoutParams);
                selected.setBackgroundColor(sectionList.selectedDotColor);

                tvSection.setGravity(Gravity.CENTER_VERTICAL);
                tvSection.setPadding(mSectionItemPaddingLeft, 0, mSectionItemPaddingLeft, 0);
                tvSection.setMaxLines(1);
                tvSection.setEllipsize(TextUtils.TruncateAt.END);
                tvSection.setTextSize(14);
                holder = new ListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            // Each row is one column wide and mSectionItemHeight tall; for example 1080px across
            // three columns gives 360px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth / mMaxColumn, mSectionItemHeight);
            holder.tvSection.setLayoutParams(layoutParams);
            holder.tvSection.setText(sectionList.getTag(position));
            // Every call restyles the row because ListView hands back views used for other
            // positions.
            if (sectionList.currentSelectedPosition != null && sectionList.currentSelectedPosition == position) {
                holder.tvSection.setBackgroundColor(sectionList.selectedItemColor);
                holder.tvSection.setTextColor(sectionList.selectedTextColor);
                holder.selected.setVisibility(View.VISIBLE);
                selectedTextView = holder.tvSection;
            } else {
                holder.tvSection.setBackgroundColor(sectionList.defaultItemColor);
                holder.tvSection.setTextColor(sectionList.defaultTextColor);
                holder.selected.setVisibility(View.GONE);
            }
            final ListViewHolder finalHolder = holder;
            holder.tvSection.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    listView.setVerticalScrollBarEnabled(false);
                    listView.setSelection(position);
                    // Captured before the selection changes so the listener can receive the
                    // previous item.
                    final int oldSelectedPosition = sectionList.currentSelectedPosition == null ? -1 : sectionList.currentSelectedPosition;
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setVerticalScrollBarEnabled(true);
                        }
                    }, 500);
                    // The highlight moves only when a selection already exists and differs from
                    // the clicked row; with no prior selection neither styling nor
                    // currentSelectedPosition changes, though the listener below still fires.
                    if (sectionList.currentSelectedPosition != null && sectionList.currentSelectedPosition != position) {
                        if (selectedTextView != null) {
                            selectedTextView.setBackgroundColor(sectionList.defaultItemColor);
                            selectedTextView.setTextColor(sectionList.defaultTextColor);
                            // This hides the marker on the previously selected row, found through
                            // its row's holder.
                            ((ListViewHolder) ((View) selectedTextView.getParent()).getTag()).selected.setVisibility(View.GONE);
                        }
                        finalHolder.tvSection.setBackgroundColor(sectionList.selectedItemColor);
                        finalHolder.tvSection.setTextColor(sectionList.selectedTextColor);
                        finalHolder.selected.setVisibility(View.VISIBLE);
                        sectionList.currentSelectedPosition = position;
                        selectedTextView = finalHolder.tvSection;
                    }

                    if (mRefreshSectionListener != null) {
                        // Clicking the already selected row passes the same item as new and old;
                        // with no earlier selection old is null.
                        Object old = oldSelectedPosition < 0 ? null : sectionList.getItem(oldSelectedPosition);
                        mRefreshSectionListener.refresh(sectionList.getItem(position), old);
                    }
                }
            });

            return convertView;
        }
    }

    public static class ListViewHolder {
        public RelativeLayout root;
        public TextView tvSection;
        public View selected;

        private ListViewHolder(View view) {
            root = (RelativeLayout) view;
            tvSection = (TextView) root.getChildAt(0);
            selected = root.getChildAt(1);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setNestedScrollingEnabled(boolean enable) {
        mRecyclerView.setNestedScrollingEnabled(enable);
    }

    public void clear() {
        // Only the data is cleared; mMaxSize and the column height keep their values, and updateUI
        // redraws.
        mDataList.clear();
    }

    public void updateUI() {
        mRvAdapter.notifyDataSetChanged();
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        // Position 0 holds the newest list, so after rebinding the view shows it.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setHorizontalScrollBarEnabled(true);
            }
        }, 500);
    }

    public void setRefreshSectionListener(RefreshSectionListener refreshSectionListener) {
        this.mRefreshSectionListener = refreshSectionListener;
    }

    public void expand() {
        isExpand = true;
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        // childCount is captured for the delayed re-enable; the children may change before it
        // runs, hence the null check there.
        final int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mRecyclerView.getChildAt(i);
            child.setVerticalScrollBarEnabled(false);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        // Scrollbars stay off for 500ms after showing, then return for the RecyclerView and the
        // same child indexes.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setHorizontalScrollBarEnabled(true);
                for (int i = 0; i < childCount; i++) {
                    View child = mRecyclerView.getChildAt(i);
                    if(child != null){
                        child.setVerticalScrollBarEnabled(true);
                    }
                }
            }
        }, 500);
    }

    public void collapse() {
        isExpand = false;
        mRecyclerView.setVisibility(View.GONE);
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * refresh receives the clicked row's item first and the previously selected item, or null,
     * second.
     */
    public interface RefreshSectionListener<T> {
        void refresh(T newT, T oldT);
    }
}
