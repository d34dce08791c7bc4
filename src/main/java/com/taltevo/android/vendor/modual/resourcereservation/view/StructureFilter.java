/*
 * Shows a list of string tags as selectable chips in a flow layout and reports the chosen ones
 * back as JSON. setValues reads a JSON string array under KEY_STRUCTURE_LIST, refills the tag
 * list, clears any selection, and shows either the flow layout or the "none" text. The adapter's
 * select and unselect callbacks keep selectedTags in step with the layout and pass each change,
 * with the layout's current selected count, to an optional listener. getValues serializes
 * selectedTags under KEY_STRUCTURE_SELECTED.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class StructureFilter implements Filter {

    public static final String TAG = "StructureFilter";
    public static final String KEY_STRUCTURE_LIST = "key_structure_list";
    public static final String KEY_STRUCTURE_SELECTED = "key_structure_selected";

    public Context mContext;

    public View mView;
    public TagFlowLayout mTagFlowLayout;
    public TextView mTvNone;

    public TagAdapter<String> mTagAdapter;

    /**
     * Holds the text of the selected tags, not their positions, so getValues can serialize them
     * directly.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * The adapter is built over this list; setValues refills it in place and then calls
     * notifyDataChanged.
     */
    public ArrayList<String> tags = new ArrayList<>(8);

    public interface OnTagSelectChangeListener {
        void onTagSelectChange(final int position, View view, final boolean isChecked, final int currentCheckCount);
    }

    public OnTagSelectChangeListener mOnTagSelectChangeListener;

    public StructureFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_resource_structure, null);
        mTagFlowLayout = mView.findViewById(R.id.tag_flow_structure);
        mTvNone = mView.findViewById(R.id.tv_none);

        mTagAdapter = new TagAdapter<String>(tags) {
            @Override
            public void onSelected(int position, View view) {
                // Stores the tag text at the selected position. With duplicate tag strings, the
                // matching remove below drops the first equal entry, not necessarily the one at
                // this position.
                selectedTags.add(tags.get(position));

                if (mOnTagSelectChangeListener != null) {
                    // The count comes from the layout's own selection, so it already includes this
                    // tag.
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                selectedTags.remove(tags.get(position));

                if (mOnTagSelectChangeListener != null) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }

                // Once the last chip is unchecked, reset clears the stored selection and redraws
                // the chips.
                if (mTagFlowLayout.getSelectedList().size() == 0) {
                    reset();
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_resource, mTagFlowLayout, false);
                view.setText(s);
                return view;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();

        // An empty selection leaves the key out entirely rather than writing "[]", so callers can
        // test for its presence.
        if (CollectionUtils.isNotEmpty(selectedTags)) {
            values.put(KEY_STRUCTURE_SELECTED, GsonHelper.toJson(selectedTags));
        } else {
            values.remove(KEY_STRUCTURE_SELECTED);
        }
        return values;
    }

    @Override
    public void reset() {
        selectedTags.clear();
        mTagAdapter.notifyDataChanged();
    }

    public void setOnTagSelectChangeListener(OnTagSelectChangeListener listener) {
        this.mOnTagSelectChangeListener = listener;
    }

    @Override
    public void setValues(ContentValues values) {
        String json = values.getAsString(KEY_STRUCTURE_LIST);

        Gson gson = GsonHelper.newGson();
        // Gson returns null for a null JSON string, and isNotEmpty treats null as empty. A missing
        // key therefore ends with an empty tag list.
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
        tags.clear();
        // Old selections are dropped because they named tags from the previous list.
        selectedTags.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            tags.addAll(list);
        }

        // With no tags, the empty-state text replaces the flow layout.
        if (tags.size() <= 0) {
            mTagFlowLayout.setVisibility(View.GONE);
            mTvNone.setVisibility(View.VISIBLE);
        } else {
            mTvNone.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
        }
        mTagAdapter.notifyDataChanged();
    }
}
