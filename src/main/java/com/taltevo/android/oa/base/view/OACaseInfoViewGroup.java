/*
 * Builds a vertical list of name and value rows from a list of form fields and hands it out as a
 * plain view. The caller creates it once, places getView() in a layout and calls bindData whenever
 * the fields change; every call rebuilds all rows from scratch. A value that looks like a JSON
 * object is read as a text value and shown by its text; any other value is shown as it is stored.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.util.List;

/**
 * Read-only view of a filled-in form: one row per field with its name and its value (the text
 * of a text value, or the value as stored).
 */
public class OACaseInfoViewGroup {

    public Context mContext;
    public LinearLayout mView;

    public OACaseInfoViewGroup(Context context) {
        mContext = context;
        // The container is made in code, so its orientation must be set here; a LinearLayout is
        // horizontal by default and the rows would sit side by side.
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    public View getView() {
        return mView;
    }

    public void bindData(List<GeneralFormFieldDTO> fields) {
        // Old rows are cleared first so that a repeated bind replaces them instead of appending; a
        // null list leaves the view empty.
        mView.removeAllViews();
        if (fields == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (GeneralFormFieldDTO field : fields) {
            if (field == null) {
                continue;
            }
            // Passing mView as the parent gives the row its layout params, while false keeps it
            // unattached until the addView below.
            View row = inflater.inflate(R.layout.oa_case_info_item, mView, false);
            ((TextView) row.findViewById(R.id.tv_oa_case_info_name)).setText(
                    TextUtils.isEmpty(field.getFieldDisplayName()) ? field.getFieldName() : field.getFieldDisplayName());
            ((TextView) row.findViewById(R.id.tv_oa_case_info_value)).setText(valueText(field.getFieldValue()));
            mView.addView(row);
        }
    }

    private static String valueText(String value) {
        if (value == null) {
            return "";
        }
        // Only strings starting with "{" are parsed; for example "abc" comes back untouched, and a
        // parse that fails or has no text falls back to the raw string.
        if (value.startsWith("{")) {
            try {
                PostApprovalFormTextValue text = GsonHelper.fromJson(value, PostApprovalFormTextValue.class);
                if (text != null && text.getText() != null) {
                    return text.getText();
                }
            } catch (RuntimeException e) {
                return value;
            }
        }
        return value;
    }
}
