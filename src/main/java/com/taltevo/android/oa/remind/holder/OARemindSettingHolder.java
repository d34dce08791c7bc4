/*
 * Shows one remind setting row: bindData puts the setting's display name in the title and shows
 * the check icon only when the setting's type id equals the type the caller passes as chosen. A
 * click reports the row's setting to the listener from setOnItemClickListener, which is read at
 * click time, so it can be set before or after binding.
 */
package com.taltevo.android.oa.remind.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.RemindSettingDTO;

public class OARemindSettingHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final ImageView mIvChooseTime;

    public OnItemClickListener listener;

    public OARemindSettingHolder(View itemView) {
        super(itemView);

        mTvTitle = itemView.findViewById(R.id.tv_title);
        mIvChooseTime = itemView.findViewById(R.id.iv_oa_remind_choose_time);
    }

    public void bindData(RemindSettingDTO dto, int remindType) {
        final String remindDisplayName = dto.getRemindDisplayName();
        final Integer remindTypeId = dto.getRemindTypeId();

        mTvTitle.setText(remindDisplayName);

        // A null type id never matches, so such a row shows no check icon.
        if (remindTypeId != null && remindTypeId == remindType) {
            mIvChooseTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
            // a row is chosen.
            mIvChooseTime.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RemindSettingDTO dto);
    }
}
