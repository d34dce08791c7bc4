/*
 * Filter section that builds one tag view per report type from the JSON list given to setValues.
 * It keeps the index of the single selected tag in mSelected, with -1 for none. Tapping a tag
 * selects it, or clears it if it was already selected. select updates every tag's selected state
 * and tells the listener which tag changed and its report type. getValues returns the selected
 * type as JSON only when the index is in range.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter section listing the work report types as tags; at most one is selected. Its data comes
 * under "workreport_type_list" and its value is the selected type under
 * "workreport_type_selected", both as JSON.
 */
public class WorkReportTypeFilter implements Filter {

    public static final String KEY_TYPE_LIST = "workreport_type_list";
    public static final String KEY_TYPE_SELECTED = "workreport_type_selected";

    public Context mContext;
    public View mView;
    public LinearLayout mLlTags;
    public List<WorkReportType> mTypes = new ArrayList<>();
    /**
     * -1 means no tag is selected; any other value indexes both mTypes and the tag child at the
     * same position.
     */
    public int mSelected = -1;
    public OnTagSelecteChangeListener mOnTagSelecteChangeListener;

    public WorkReportTypeFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_type, null);
        mLlTags = mView.findViewById(R.id.ll_workreport_type_tags);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        if (mSelected >= 0 && mSelected < mTypes.size()) {
            values.put(KEY_TYPE_SELECTED, GsonHelper.toJson(mTypes.get(mSelected)));
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        String json = values == null ? null : values.getAsString(KEY_TYPE_LIST);
        List<WorkReportType> types = json == null ? null
                : GsonHelper.newGson().fromJson(json, new TypeToken<List<WorkReportType>>() {}.getType());
        // The list is replaced in place and any selection is dropped. The listener is not told,
        // because mSelected is set directly instead of through select.
        mTypes.clear();
        if (types != null) {
            mTypes.addAll(types);
        }
        mSelected = -1;
        mLlTags.removeAllViews();
        for (int i = 0; i < mTypes.size(); i++) {
            final int index = i;
            TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_workreport_filter_tag, mLlTags, false);
            tag.setText(mTypes.get(i).getName());
            // Each tag keeps its own index. With tag 2 selected, tapping tag 2 calls select(-1, v,
            // 2), and tapping tag 0 calls select(0, v, 0).
            tag.setOnClickListener(v -> select(index == mSelected ? -1 : index, v, index));
            mLlTags.addView(tag);
        }
    }

    @Override
    public void reset() {
        // Passes the old selection as the index, so the listener hears which tag was cleared. With
        // nothing selected, select returns at once.
        select(-1, null, mSelected);
    }

    private void select(int selected, View target, int index) {
        // An unchanged selection causes neither a view update nor a listener call.
        if (selected == mSelected) {
            return;
        }
        mSelected = selected;
        for (int i = 0; i < mLlTags.getChildCount(); i++) {
            mLlTags.getChildAt(i).setSelected(i == mSelected);
        }
        // index is the tag that was tapped (or, on reset, the tag that was cleared), not always
        // the new selection. Switching from tag 2 to tag 0 reports only index 0 with selected
        // true; tag 2's deselection is not reported.
        if (mOnTagSelecteChangeListener != null && index >= 0 && index < mTypes.size()) {
            // The Byte type is unboxed and widened to fit the listener's int parameter.
            mOnTagSelecteChangeListener.onClick(index, target, mSelected >= 0, mTypes.get(index).getType());
        }
    }

    public void setOnTagSelecteChangeListener(OnTagSelecteChangeListener listener) {
        mOnTagSelecteChangeListener = listener;
    }

    public interface OnTagSelecteChangeListener {
        void onClick(int index, View target, boolean selected, int reportType);
    }

    /**
     * One work report type as the filter shows and returns it.
     */
    public static class WorkReportType {
        public String name;
        /**
         * Boxed fields that are filled from primitive constructor arguments.
         */
        public Long id;
        public Byte type;

        public WorkReportType(String name, long id, byte type) {
            this.name = name;
            this.id = id;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public Long getId() {
            return id;
        }

        public Byte getType() {
            return type;
        }
    }
}
