/*
 * Filter panel that shows a list of strings as tags in a TagFlowLayout and tracks one selected
 * index in mPosition. setValues reads the list as a JSON string array under KEY_PEOPLE_SPEC_LIST,
 * shows either the tags or an empty-state view, and clears the selection. getValues returns the
 * selected tag's text under KEY_PEOPLE_SPEC_SELECTED. The adapter's selection callbacks keep
 * mPosition in step with the layout and pass each change to OnTagSelectChangeListener with the
 * current count of selected tags.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.view.filter.Filter;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 人数规格
 */

public class PeopleSpecFilter implements Filter {
    public final static String TAG = "PeopleSpecFilter";
    // 人数规格列表
    public final static String KEY_PEOPLE_SPEC_LIST = "key_people_spec_list";
    // 选择的结果
    public final static String KEY_PEOPLE_SPEC_SELECTED = "key_people_spec_selected";
    public View mView;
    /**
     * The list passed to the adapter. setValues clears and refills this same list, then notifies
     * the adapter.
     */
    public ArrayList<String> tags = new ArrayList<>(6);

    public Context mContext;
    public TextView mTvTip;
    public TextView mTvNone;
    public OnTagSelectChangeListener mOnTagSelectChangeListener;
    /**
     * -1 means nothing is selected. getValues and getSelectPosition both rely on this value.
     */
    public int mPosition = -1;
    public TagFlowLayout mTagFlowLayout;
    public TagAdapter<String> mTagAdapter;

    public PeopleSpecFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.filter_resource_people_spec, null);
        mTvTip = (TextView) mView.findViewById(R.id.choose_people_spec_tip_tv);
        mTagFlowLayout = (TagFlowLayout) mView.findViewById(R.id.tag_flow_people_spec);
        mTvNone = (TextView) mView.findViewById(R.id.tv_none);
        mTagAdapter = new TagAdapter<String>(tags) {
            @Override
            public void onSelected(int position, View view) {
                mPosition = position;
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                mPosition = -1;
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }
                // When the last selected tag is deselected, reset also calls notifyDataChanged to
                // refresh the tag views.
                if (mTagFlowLayout.getSelectedList().size() == 0) {
                    reset();
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvFilter = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_resource, mTagFlowLayout, false);
                tvFilter.setText(s);
                return tvFilter;
            }
        };

        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    public int getSelectPosition() {
        return mPosition;
    }

    /**
     * Estimates the height of three rows of tags. It inflates a view for item 0 and multiplies its
     * layout-param height plus its top and bottom margins by 3. It reads item 0, so at least one
     * tag must be loaded, and it uses the layout-param height rather than a measured one.
     */
    public int getTagFlowLayoutHeight() {
        mTagFlowLayout.measure(0, 0);
        View child = mTagAdapter.getView(mTagFlowLayout, 0, mTagAdapter.getItem(0));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return (params.height + params.topMargin + params.bottomMargin) * 3;
    }

    @Override
    public ContentValues getValues() {
        // A new ContentValues is created on each call, so when nothing is selected the result
        // holds no entries.
        ContentValues contentValues = new ContentValues();
        if (mPosition != -1) {
            contentValues.put(KEY_PEOPLE_SPEC_SELECTED, tags.get(mPosition));
        } else {
            contentValues.remove(KEY_PEOPLE_SPEC_SELECTED);
        }
        return contentValues;
    }

    @Override
    public void reset() {
        mPosition = -1;
        mTagAdapter.notifyDataChanged();
    }

    public void setOnTagSelectChangeListener(OnTagSelectChangeListener onTagSelectChangeListener) {
        mOnTagSelectChangeListener = onTagSelectChangeListener;
    }

    /**
     * Keeps mPosition and the layout's selection in step. Call this after setValues, because
     * setValues resets mPosition to -1.
     */
    public void setSelectPosition(int position) {
        mPosition = position;
        mTagFlowLayout.setSelectPosition(position);
    }

    public void setTipText(String text) {
        mTvTip.setText(text);
    }

    @Override
    public void setValues(ContentValues contentValues) {
        // A missing key, a null list or an empty list leaves tags empty, which hides the tag
        // layout and shows the none view.
        String json = contentValues.getAsString(KEY_PEOPLE_SPEC_LIST);
        Gson gson = GsonHelper.newGson();
        List<String> mList = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        tags.clear();
        if(CollectionUtils.isNotEmpty(mList))
            tags.addAll(mList);
        if (tags.size() <= 0) {
            mTagFlowLayout.setVisibility(View.GONE);
            mTvNone.setVisibility(View.VISIBLE);
        } else {
            mTvNone.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
        }
        // The selection is cleared here, since the old index may not fit the new list; call
        // setSelectPosition afterwards to select a tag.
        mPosition = -1;
        mTagAdapter.notifyDataChanged();
    }

    public interface OnTagSelectChangeListener {

        void onTagSelectChange(int position, View view, boolean isSelect, int selectSize);

    }

}
