/*
 * Binds one contact row with portrait, display name and a selection mark, and reports a tap on the
 * row, together with that contact, to a listener set on the holder.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

public class OAMeetingManagerHolder extends RecyclerView.ViewHolder {

    public final CircleImageView mCivPic;
    public final TextView mTvName;
    public final ImageView mIvChooseitem;
    public OnItemClickListener listener;

    public OAMeetingManagerHolder(@NonNull View itemView) {
        super(itemView);

        mCivPic = itemView.findViewById(R.id.civ_pic);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvChooseitem = itemView.findViewById(R.id.iv_choose_item);
    }

    public void bindData(Contact dto, boolean isSelected) {
        // Null avatar or name become empty strings, so the view calls never receive null.
        String avatarUrl = dto.getAvatar() == null ? "" : dto.getAvatar();
        String displayName = (dto.getDisplayName() != null) ? dto.getDisplayName() : "";

        // The user_avatar drawable is passed to the loader alongside the URL.
        RequestManager.applyPortrait(mCivPic, R.drawable.user_avatar, avatarUrl);
        mTvName.setText(displayName);
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a row
        // is selected.
        mIvChooseitem.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener is attached on every bind and captures this call's contact, so a
        // recycled row reports the contact it currently shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener is read at tap time, so it may be set after binding; taps before
                // that are ignored.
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
        void onItemClick(Contact dto);
    }
}
