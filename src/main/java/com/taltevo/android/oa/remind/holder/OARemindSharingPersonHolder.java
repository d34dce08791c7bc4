/*
 * Binds one sharing person to a list row, showing the contact name and reporting clicks with the
 * bound person to the listener set on the holder. Selection is drawn separately by setSelected,
 * which swaps the content background colour and shows or hides a marker view; bindData does not
 * touch it, so a reused row keeps whatever setSelected last set until it is called again.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.SharingPersonDTO;

public class OARemindSharingPersonHolder extends RecyclerView.ViewHolder {

    public LinearLayout mLlOARemindContent;
    public View mVSignal;
    public ImageView ivOARemindIcon;
    public TextView tvOARemindName;

    public View mDivider;

    public OARemindSharingPersonHolder(Context context) {
        super(inflate(context));

        mLlOARemindContent = itemView.findViewById(R.id.linear_oa_remind_content);
        mVSignal = itemView.findViewById(R.id.v_signal);
        ivOARemindIcon = itemView.findViewById(R.id.iv_oa_remind_icon);
        tvOARemindName = itemView.findViewById(R.id.tv_oa_remind_name);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public static View inflate(Context context) {
        // Inflating with no parent means the root element's layout attributes from the XML are not
        // applied here.
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_sharing_person, null);
    }

    public void bindData(SharingPersonDTO sharingPersonDTO) {
        tvOARemindName.setText(sharingPersonDTO.getContractName());

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    mListener.onItemClick(sharingPersonDTO);
                }
            }
        });
    }

    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SharingPersonDTO sharingPersonDTO);
    }

    public void setSelected(boolean selected) {
        if (selected) {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_003);
            mVSignal.setVisibility(View.VISIBLE);
        } else {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_001);
            // INVISIBLE keeps the marker's space, so content does not shift between selected and
            // unselected rows.
            mVSignal.setVisibility(View.INVISIBLE);
        }
    }

    public void showDivider(boolean show) {
        if (show) {
            mDivider.setVisibility(View.INVISIBLE);
        } else {
            mDivider.setVisibility(View.INVISIBLE);
        }
    }
}
