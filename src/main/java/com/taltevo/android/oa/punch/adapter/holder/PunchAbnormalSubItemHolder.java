/*
 * Binds one detail line under an abnormal-status group: its description text and a divider that
 * the adapter can toggle.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;

public class PunchAbnormalSubItemHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final View divider;
    public PunchAbnormalSubItemHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_oa_punch_abnormal_sub_item_title);
        divider = itemView.findViewById(R.id.divider);
    }

    /**
     * A null or empty description, as judged by Utils.isNullString, shows as empty text.
     */
    public void bindData(PunchStatusItemDetailDTO punchStatusItemDetailDTO) {
        final String description = Utils.isNullString(punchStatusItemDetailDTO.getDescription()) ? "" : punchStatusItemDetailDTO.getDescription();
        mTvTitle.setText(description);
    }

    /**
     * GONE removes the divider's space, so hiding it also shortens the row.
     */
    public void updateDivider(boolean isVisible) {
        divider.setVisibility(isVisible? View.VISIBLE : View.GONE);
    }
}
