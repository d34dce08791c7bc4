/*
 * Renders SearchResultDTO rows through one recycled layout. Each row carries its own header flag,
 * so this adapter does not work out where categories begin. A keyword set through setKeyWord is
 * applied only on the next getView, so visible rows change only after the list redraws, for
 * example after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;

import java.util.List;

/**
 * Community map search results grouped by category: a row shows its category header when it is
 * the first of its kind, and the keyword is highlighted in the subject.
 */
public class SearchResultCategoryAdapter extends BaseAdapter {

    public Context mContext;
    public List<SearchResultDTO> mData;
    public String mKeyWord;

    public SearchResultCategoryAdapter(Context context, List<SearchResultDTO> data) {
        mContext = context;
        mData = data;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDTO getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A null id maps to item id 0.
        Long id = getItem(position).id;
        return id == null ? 0 : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_community_map_search_result, parent, false);
        }
        SearchResultDTO dto = getItem(position);
        TextView tvCategory = convertView.findViewById(R.id.tv_category);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvContent = convertView.findViewById(R.id.tv_content);

        // Visibility is set on every bind because a recycled view keeps the previous row's state.
        tvCategory.setVisibility(dto.isShowHeader ? View.VISIBLE : View.GONE);
        tvCategory.setText(dto.category);
        tvTitle.setText(highlight(dto.subject));
        if (Utils.isNullString(dto.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dto.content);
        }
        return convertView;
    }

    /**
     * Returns an empty string for null text and the text unchanged when there is no keyword;
     * otherwise it colors every match. The search is case sensitive and resumes after each match,
     * so overlapping matches are skipped: "aa" in "aaa" colors only 0 to 2, while "Park" in "Park
     * A Park" colors 0 to 4 and 7 to 11.
     */
    private CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        if (Utils.isNullString(mKeyWord)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(mKeyWord);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.reserve_search_highlight)),
                    start, start + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(mKeyWord, start + mKeyWord.length());
        }
        return spannable;
    }
}
