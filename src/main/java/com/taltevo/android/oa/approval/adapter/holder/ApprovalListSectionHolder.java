/*
 * Holds the title view of a section header row and sets it to the group name.
 */
package com.taltevo.android.oa.approval.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

public class ApprovalListSectionHolder extends RecyclerView.ViewHolder {

    public TextView mSectionTitle;

    public ApprovalListSectionHolder(@NonNull View itemView) {
        super(itemView);
        mSectionTitle = itemView.findViewById(R.id.tv_section_title);
    }

    public void bindData(String name) {
        // A null or empty name is shown as an empty string, so the recycled view never keeps the
        // previous header's text.
        mSectionTitle.setText(TextUtils.isEmpty(name) ? "" : name);
    }
}
