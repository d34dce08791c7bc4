/*
 * Groups region codes into lettered sections for a LetterSectionsListView and keeps an
 * IndexBarView's section start rows in step with them. setData swaps in a new section map and
 * rebuilds the ordered key list from it. It then calls updateIndexBarView, which works out each
 * section's first flat row in a background task and passes the result to the index bar. The list
 * reads counts and rows through getSectionCount, getCountForSection, getItem and getItemView, and
 * all of these read mSectionsArray and mSectionsDict, so the two must hold the same keys. Row
 * clicks go from each ViewHolder to mOnItemListener.
 */
package com.taltevo.android.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionCell;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryAndRegionAdapter extends BaseSectionsAdapter {
    public Context mContext;
    public LetterSectionsListView mListView;
    public OnItemListener mOnItemListener;
    public LayoutInflater mInflater;

    /**
     * Section keys in display order, so index i here is section i in every getter; setData
     * rebuilds it from mSectionsDict's key set.
     */
    public ArrayList<String> mSectionsArray = new ArrayList<>();
    /**
     * Maps each section key to the regions listed under it; getItem and getCountForSection look
     * keys up here.
     */
    public Map<String, List<RegionCodeDTO>> mSectionsDict = new HashMap<>();

    public IndexBarView mIndexBarView;

    public interface OnItemListener{
        public void onItemClick(RegionCodeDTO regionCodeDTO);

        public void onItemLongClick(RegionCodeDTO regionCodeDTO);
    }

    public CountryAndRegionAdapter(Context context, LetterSectionsListView listView, IndexBarView indexBarView){
        mContext = context;
        mListView = listView;
        mIndexBarView = indexBarView;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns 0 for a negative section, an index past the last key, a key missing from the map or
     * a null list, rather than throwing.
     */
    @Override
    public int getCountForSection(int section) {
        if(mSectionsArray != null && mSectionsDict != null){
            if(section < 0){
                return 0;
            }
            if(section < mSectionsArray.size()){
                String key = mSectionsArray.get(section);
                if(mSectionsDict.containsKey(key)){
                    List<RegionCodeDTO> list = mSectionsDict.get(key);
                    if(list != null){
                        return list.size();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int section, int row) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Holds one row's views and the region last bound to them, so a click on a recycled view
     * reports the region it shows now.
     */
    public class ViewHolder{
        public RegionCodeDTO regionCodeDTO;

        public TextView tvRegionName;
        public TextView tvRegionCode;

        /**
         * Forwards only clicks on top_layout, and only while a listener is set; nothing here calls
         * onItemLongClick.
         */
        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                int id = v.getId();
                if (id == R.id.top_layout) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(regionCodeDTO);
                    }
                }
            }
        };

        public ViewHolder(View convertView) {
            tvRegionName = (TextView) convertView.findViewById(R.id.tv_region_name);
            tvRegionCode = (TextView) convertView.findViewById(R.id.tv_region_code);
            View layout = convertView.findViewById(R.id.top_layout);
            layout.setOnClickListener(mMildClickListener);
        }

        public void setData(RegionCodeDTO regionCodeDTO) {
            this.regionCodeDTO = regionCodeDTO;

            tvRegionName.setText(regionCodeDTO.getName());
            tvRegionCode.setText(regionCodeDTO.getRegionCode());
        }
    }

    /**
     * The holder is stored in the view's tag, so each inflated view gets one holder, and it is
     * reused when the list passes that view back as convertView.
     */
    public ViewHolder getHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.list_item_country_and_region, parent, false);
        }

        // The letter heading is part of the item layout and appears only on row 0 of a section,
        // showing the section key; other rows set it to GONE because a recycled view may still
        // show an old heading.
        TextView itemSection = (TextView) convertView.findViewById(R.id.include_section);
        if(row == 0){
            itemSection.setVisibility(View.VISIBLE);
            itemSection.setText(mSectionsArray.get(section));
        }else {
            itemSection.setVisibility(View.GONE);
        }

        ViewHolder holder = getHolder(convertView);
        RegionCodeDTO item = getItem(section, row);
        holder.setData(item);

        return convertView;
    }

    /**
     * Looks up the section's key and then the row in that key's list; returns null when the
     * section or row index is past the end.
     */
    @Override
    public RegionCodeDTO getItem(int section, int row) {
        if(section < mSectionsArray.size()){
            List<RegionCodeDTO> list = mSectionsDict.get(mSectionsArray.get(section));
            if(row < list.size()){
                return list.get(row);
            }
        }
        return null;
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null ? 0 : mSectionsArray.size();
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    /**
     * Header cells always get an empty letter, so the visible letter comes from the row-0 heading
     * that getItemView draws.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new LetterSectionCell(mContext);
        }
        ((LetterSectionCell) convertView).setLetter("");
        return convertView;
    }

    /**
     * 更新数据
     */
    public synchronized void setData(Map<String, List<RegionCodeDTO>> sectionsDict) {
        // A null argument keeps the current map and key list; a non-null one replaces both, and
        // keys follow the map's own iteration order (a TreeMap gives A–Z, a HashMap no set order).
        if (sectionsDict != null) {
            mSectionsDict = sectionsDict;
            mSectionsArray = new ArrayList<>(mSectionsDict.keySet());
        }

        // Puts back empty containers if a field is null, so the getters read empty data rather
        // than null.
        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }

        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }

        // The index bar is rebuilt on every call, even when the argument was null and the data did
        // not change.
        updateIndexBarView();
    }

    /**
     * Computes the starting row of each section in the background and hands it to the index bar.
     */
    public void updateIndexBarView() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {

            // Each call builds a new task, so these lists and the running count start empty each
            // time and results from different calls never mix.
            public ArrayList<String> sectionValues = new ArrayList<>();
            public ArrayList<Integer> sectionPosition = new ArrayList<>();
            public int previousCount = 0;

            @Override
            public Object doInBackground(Object wrapperRef, Object... params) {
                if (mSectionsArray != null) {
                    for (String section : mSectionsArray) {

                        sectionValues.add(section);

                        // Each section's position is the count of rows before it. For A with 3
                        // rows, B with 2 and C with 4, the positions are 0, 3 and 5; a section
                        // with a null list adds no rows.
                        sectionPosition.add(previousCount < 0 ? 0 : previousCount);
                        if (mSectionsDict.get(section) != null)
                            previousCount += mSectionsDict.get(section).size();
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object wrapperRef, Object result) {
                super.onPostExecute(wrapperRef, result);
                // The computed positions are applied only when both views exist; invalidate
                // redraws the list against the new index.
                if (mIndexBarView != null && mListView != null) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }
}
