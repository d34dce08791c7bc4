/*
 * Keeps the category adapter's row drawing unchanged and adds only a second setter name for the
 * keyword.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.content.Context;

import com.taltevo.android.vendor.modual.search.model.SearchResultDto;

import java.util.List;

/**
 * The rows of one search category (no category header or footer), drawn like the rows of the
 * grouped results, the keyword highlighted.
 */
public class SearchResultAdapter extends SearchResultCategoryAdapter {

    public SearchResultAdapter(Context context, List<SearchResultDto> data) {
        super(context, data);
    }

    /**
     * Delegates to the inherited setKeyword, so both spellings behave the same.
     */
    public void setKeyWord(String keyword) {
        setKeyword(keyword);
    }
}
