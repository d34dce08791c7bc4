/*
 * Filter section that keeps the picked contacts only as a JSON string. A tap decodes that string
 * into contact beans for the picker listener. setValues stores the returned JSON and shows a count
 * on the label. An empty list is treated like no choice, so getValues then leaves the key out.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsBean;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter section for the people whose reports to show. Tapping it asks the screen to open the
 * contact picker with the people already chosen; the chosen people come back through setValues
 * and are returned as JSON under "workreport_contacts_choose_list".
 */
public class WorkReportContactsChooseFilter implements Filter {

    public static final String KEY_CONTACTS = "workreport_contacts_choose_list";

    public View mView;
    public TextView mTvContacts;
    /**
     * Null when nothing is chosen. After setValues it never holds an empty JSON list, because that
     * case is reset to null.
     */
    public String mContactsJson;
    public WorkReportContactsChooseListener mWorkReportContactsChooseListener;

    public WorkReportContactsChooseFilter(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_contacts_choose, null);
        mTvContacts = mView.findViewById(R.id.tv_workreport_contacts_choose);
        mView.setOnClickListener(v -> {
            if (mWorkReportContactsChooseListener != null) {
                // Decoded with a typed token, so the listener gets OAContactsBean elements. With
                // nothing chosen it gets a new empty list instead of null.
                List<OAContactsBean> chosen = mContactsJson == null ? null
                        : GsonHelper.newGson().fromJson(mContactsJson, new TypeToken<List<OAContactsBean>>() {}.getType());
                mWorkReportContactsChooseListener.onClick(chosen == null ? new ArrayList<>() : chosen);
            }
        });
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // The key is left out when nothing is chosen, so callers can test for its presence rather
        // than parse an empty list.
        if (mContactsJson != null) {
            values.put(KEY_CONTACTS, mContactsJson);
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        mContactsJson = values == null ? null : values.getAsString(KEY_CONTACTS);
        // Parsed untyped only to count the entries; a JSON array of three contacts sets the label
        // to the count string formatted with 3.
        List<?> chosen = mContactsJson == null ? null : GsonHelper.fromJson(mContactsJson, List.class);
        if (chosen == null || chosen.isEmpty()) {
            // An empty list is cleared to null, so a later getValues returns no key and a tap
            // sends an empty list.
            mContactsJson = null;
            mTvContacts.setText("");
        } else {
            mTvContacts.setText(mView.getContext().getString(R.string.workreport_filter_contacts_count, chosen.size()));
        }
    }

    @Override
    public void reset() {
        // Reset reuses setValues(null), which clears both the stored JSON and the label.
        setValues(null);
    }

    public void setWorkReportContactsChooseListener(WorkReportContactsChooseListener listener) {
        mWorkReportContactsChooseListener = listener;
    }

    public interface WorkReportContactsChooseListener {
        void onClick(List<OAContactsBean> preprocessList);
    }
}
