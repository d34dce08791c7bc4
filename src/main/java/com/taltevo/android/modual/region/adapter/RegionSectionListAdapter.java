/*
 * Turns a flat list of regions into lettered sections for a pinned-header ListView with an index
 * bar. The constructor wraps each RegionDTO as a type-0 item in initialSet. distributeDataSet then
 * groups those items by the first pinyin character and writes type-1 header rows and region rows
 * into dataSet with their positions. It also hands the section names and their positions to the
 * index bar. getView, the pinning check and the SectionIndexer methods read dataSet only.
 */
package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegionSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

    public Context mContext;
    public ArrayList<RegionItem> initialSet = new ArrayList<>();
    public ArrayList<RegionItem> dataSet = new ArrayList<>();

    public final int[] COLORS = new int[]{
        R.color.activity_bg
    };

    public ArrayList<Integer> mListSectionPos = new ArrayList<>();
    public LayoutInflater mInflater;
    public IndexBarView mIndexBarView;
    public PinnedSectionListView mListView;

    public RegionSectionListAdapter(final Context context, List<RegionDTO> regionDTOs, PinnedSectionListView listView, IndexBarView indexBarView) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListView = listView;
        mIndexBarView = indexBarView;
        if (regionDTOs != null) {
            for (RegionDTO regionDTO : regionDTOs) {
                RegionItem regionItem = new RegionItem(0, null, regionDTO);
                initialSet.add(regionItem);
            }
        }
        distributeDataSet(false);
    }

    public void distributeDataSet(boolean unfilteredData) {

        // LinkedHashMap keeps sections in the order their first region appears in initialSet, so
        // sections are not sorted here.
        Map<String, ArrayList<RegionItem>> sections = new LinkedHashMap<>();

        for (RegionItem item : initialSet) {
            if (item.region == null) {
                continue;
            }
            String section = null;
            // The key is the pinyin name's first character with its case kept; a null name, or one
            // of length one or less, goes under '#'.
            if (item.region.getPinyinName() != null && item.region.getPinyinName().length() > 1) {
                section = item.region.getPinyinName().substring(0, 1);
            } else {
                section = "#";
            }
            if (!sections.containsKey(section)) {
                sections.put(section, new ArrayList<RegionItem>());
            }
            sections.get(section).add(item);
        }

        Iterator<String> it = sections.keySet().iterator();
        // curSecPos counts the sections written, i is the next dataSet position, and count adds
        // each section's regions plus its header.
        int curSecPos = 0, i = 0, count = 0;
        ArrayList<String> sectionNames = new ArrayList<>();
        // Cleared before refilling so that mListSectionPos stays index-aligned with sectionNames,
        // entry k describing section name k.
        mListSectionPos.clear();
        // hot: index bar entry only, no list position
        sectionNames.add("热门");
        mListSectionPos.add(-1);
        while (it.hasNext()) {
            String section = it.next();
            ArrayList<RegionItem> item = sections.get(section);
            count += item.size() + 1;
            if (item.size() > 0) {
                RegionItem regionItemSection = new RegionItem(1, section, null);
                regionItemSection.sectionPosition = curSecPos;
                regionItemSection.listPosition = i++;
                onSectionAdded(regionItemSection, curSecPos);
                dataSet.add(regionItemSection);
                sectionNames.add(section);
                // i has already moved past the header, so the stored position is the section's
                // first region row. Example: beijing, anshan, baoding give dataSet [b header 0,
                // beijing 1, baoding 2, a header 3, anshan 4] and mListSectionPos [-1, 1, 4].
                mListSectionPos.add(i);

                for (RegionItem regionItem : item) {
                    regionItem.sectionPosition = curSecPos;
                    regionItem.listPosition = i++;
                    dataSet.add(regionItem);
                }

                curSecPos++;
            }
        }

        // count goes to a hook that does nothing here; in the example above it is 5.
        prepareSections(count);
        mIndexBarView.setData(mListView, sectionNames, mListSectionPos);
    }

    public void prepareSections(int sectionsNumber) {
    }

    public void onSectionAdded(RegionItem section, int sectionPosition) {
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public RegionItem getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        RegionItem item = getItem(position);
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RegionItem item = getItem(position);
        switch (item.type) {
            case 0:
                // A new view of the item's type is inflated on every call and convertView is not
                // reused, so getHolder builds a fresh Holder each time.
                convertView = mInflater.inflate(R.layout.simple_list_item_text, parent, false);
                break;
            case 1:
                convertView = mInflater.inflate(R.layout.list_section_text, parent, false);
                break;
        }
        Holder holder = getHolder(convertView);
        // Each layout supplies one of the Holder's two text views, so only the field that matches
        // the row type is used.
        if (item.type == 1) {
            // COLORS has one entry, so sectionPosition % 1 is always 0 and every header gets
            // activity_bg.
            holder.tvDisplayName.setBackgroundColor(ContextCompat.getColor(parent.getContext(), COLORS[item.sectionPosition % COLORS.length]));
            holder.tvDisplayName.setText(item.desc);
        } else {
            holder.tvCityName.setText(item.region.getName());
        }
        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans the headers in list order and compares the upper-cased first character of each
        // label with the section code. For section 'B' and a header 'b' at position 3 it returns
        // 4, the first region row after that header, and it returns -1 when no header matches.
        for (int i = 0, size = dataSet.size(); i < size; i++) {
            RegionItem item = dataSet.get(i);
            if (item == null) {
                continue;
            }
            if (item.type != 1) {
                continue;
            }
            if (!Utils.isNullString(item.desc)) {
                if (item.desc.toUpperCase().charAt(0) == section) {
                    return item.listPosition + 1;
                }
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (getItem(position) == null) {
            return 0;
        }
        final RegionItem item = getItem(position);
        // Only region rows map to a section; headers and rows without a pinyin name give 0.
        // Otherwise the result is the char code of the first character of the pinyin prefix, for
        // example 66 for 'B'.
        if (item != null && item.region != null) {
            if (!Utils.isNullString(item.region.getPinyinName())) {
                return dataSet.get(position).region.getPinyinPrefix().charAt(0);
            }
            return 0;
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
